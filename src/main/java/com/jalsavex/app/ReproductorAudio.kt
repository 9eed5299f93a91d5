/*
 * Plays one saved audio file at a time through a single shared MediaPlayer and remembers which
 * file that is. reproducir either toggles pause for the current file or stops the old player and
 * prepares a new one. detener releases the player. onPlaybackCompleted clears the remembered file
 * and calls the optional callback.
 */
package com.jalsavex.app

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.widget.Toast
import org.json.JSONObject
import java.io.File

object ReproductorAudio {

    private var mediaPlayer: MediaPlayer? = null
    private var archivoActual: String? = null

    var onCompletionListener: (() -> Unit)? = null

    fun getArchivoReproduciendo(): String? = archivoActual

    fun isPlaying(): Boolean = mediaPlayer?.isPlaying == true


    fun reproducir(ctx: Context, obj: JSONObject) {

        val dir = AudioHistorialHelper.obtenerCarpetaAudios(ctx)
        val archivo = obj.getString("archivo")
        val file = File(dir, archivo)

        if (!file.exists()) {
            Toast.makeText(ctx, "Archivo no encontrado", Toast.LENGTH_SHORT).show()
            return
        }

        // Mismo archivo: alternar pausa / reproducción
        if (archivoActual == archivo) {
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.pause()
            } else {
                mediaPlayer?.start()
            }
            return
        }

        detener()

        try {
            // This is set before the player is built so the catch block can reset it if setup
            // fails.
            archivoActual = archivo

            val attributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()

            MediaPlayer().apply {
                // The player is assigned first so that if setDataSource or prepare throws, the
                // instance is still reachable for the catch block to release.
                mediaPlayer = this
                setAudioAttributes(attributes)
                setDataSource(file.absolutePath)
                prepare()
                start()

                setOnCompletionListener(ReproductorCompletionListener())
            }

        } catch (_: Exception) {
            Toast.makeText(ctx, "Error reproduciendo audio", Toast.LENGTH_SHORT).show()
            mediaPlayer?.release()
            mediaPlayer = null
            archivoActual = null
        }
    }

    @JvmStatic
    fun onPlaybackCompleted(mp: MediaPlayer) {
        // The player is not released here; the next reproducir or detener call does that.
        archivoActual = null
        onCompletionListener?.invoke()
    }

    fun pausar() {
        if (mediaPlayer?.isPlaying == true) mediaPlayer?.pause()
    }

    fun reanudar() {
        // With no player, null == false is false, so this does nothing.
        if (mediaPlayer?.isPlaying == false) mediaPlayer?.start()
    }

    fun detener() {
        // stop can throw when the player is in a state that does not allow it. The fields below
        // are cleared either way.
        try {
            mediaPlayer?.stop()
            mediaPlayer?.release()
        } catch (_: Exception) {}
        mediaPlayer = null
        archivoActual = null
    }
}
