/*
 * Runs as a started, never-bound foreground service that always holds notification id 1 on the
 * sos_alertas channel. onCreate publishes the instance through SosForegroundServiceKt so other
 * code can call silenciarLocal. silenciarLocal stops sound and vibration but leaves the service
 * and its notification up. onDestroy silences and then clears that reference.
 */
package com.jalsavex.app

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * Keeps the app alive in the foreground. START_ALERTA turns its notification into the alert and
 * plays the alert sound and vibration that the settings allow.
 */
class SosForegroundService : Service() {

    var player: MediaPlayer? = null
    private var vibrator: Vibrator? = null

    override fun onCreate() {
        super.onCreate()
        // The channel is created here because every startForeground call builds its notification
        // on CANAL, so it must exist before the first onStartCommand.
        SosForegroundServiceKt.setSosForegroundServiceInstancia(this)
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
            NotificationChannel(CANAL, "Botón SOS", NotificationManager.IMPORTANCE_HIGH)
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action != "START_ALERTA") {
            // A null intent also lands here, as when the system restarts this START_STICKY
            // service. The same id 1 means a later alert replaces this text instead of adding a
            // second notification.
            startForeground(1, notificacion("Protección activa"))
            return START_STICKY
        }
        val nombre = intent.getStringExtra("nombre") ?: "Desconocido"
        startForeground(1, notificacion("$nombre está en peligro"))

        val prefs = getSharedPreferences("botonSOS_prefs", MODE_PRIVATE)
        // Both switches default to on when never saved. The global silence flag blocks only the
        // sound, not the vibration below.
        if (prefs.getBoolean("switchSonido", true) && !SosForegroundServiceKt.getFranjaSilenciadaGlobal()) {
            // Releasing first keeps a repeated START_ALERTA from leaving an earlier looping player
            // running. If create returns null, player stays null.
            player?.release()
            player = MediaPlayer.create(this, R.raw.alert_sound)?.apply {
                isLooping = true
                start()
            }
        }
        if (prefs.getBoolean("switchVibracion", true)) {
            vibrator = (getSystemService(VIBRATOR_SERVICE) as Vibrator).apply {
                // The pattern is 0 ms delay, 800 ms on, 400 ms off. A repeat index of 0 loops it
                // from the start until cancel is called.
                vibrate(VibrationEffect.createWaveform(longArrayOf(0, 800, 400), 0))
            }
        }
        return START_STICKY
    }

    fun silenciarLocal() {
        player?.release()
        player = null
        vibrator?.cancel()
        vibrator = null
    }

    private fun notificacion(texto: String): Notification =
        Notification.Builder(this, CANAL)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(texto)
            .build()

    override fun onDestroy() {
        silenciarLocal()
        SosForegroundServiceKt.setSosForegroundServiceInstancia(null)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private companion object {
        const val CANAL = "sos_alertas"
    }
}
