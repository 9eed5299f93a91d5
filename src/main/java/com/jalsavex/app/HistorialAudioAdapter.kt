package com.jalsavex.app

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The rows of the audio history: date, name, play/pause, delete and share.
 */
@Suppress("UNCHECKED_CAST")
class HistorialAudioAdapter(private val activity: Activity, private val audios: MutableList<JSONObject>) :
    RecyclerView.Adapter<HistorialAudioAdapter.Fila>() {

    class Fila(v: View) : RecyclerView.ViewHolder(v)

    private val player by lazy(HistorialAudioSupplier(this, 0) as () -> ReproductorAudio)
    private val formato by lazy(HistorialAudioSupplier(this, 1) as () -> SimpleDateFormat)
    private val handler by lazy(HistorialAudioSupplier(this, 2) as () -> Handler)

    init {
        ReproductorAudio.onCompletionListener = { handler.post(::notifyDataSetChanged) }
    }

    override fun getItemCount() = audios.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Fila(LayoutInflater.from(parent.context).inflate(R.layout.item_audio, parent, false))

    override fun onBindViewHolder(fila: Fila, position: Int) {
        val v = fila.itemView
        val archivo = audios[position].getString("archivo")
        v.findViewById<TextView>(R.id.txtHora).text = formato.format(Date(audios[position].getLong("fecha")))
        v.findViewById<TextView>(R.id.txtNombre).text = archivo
        val sonando = player.isPlaying() && player.getArchivoReproduciendo() == archivo
        v.findViewById<ImageButton>(R.id.btnPlay).apply {
            setImageResource(if (sonando) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
            setOnClickListener(HistorialClickListener(this@HistorialAudioAdapter, position))
        }
        v.findViewById<View>(R.id.btnBorrarAudio).setOnClickListener(HistorialClickListener(position, this, 1))
        v.findViewById<View>(R.id.btnCompartirAudio).setOnClickListener(HistorialClickListener(position, this, 2))
    }

    private fun reproducir(position: Int) {
        player.reproducir(activity, audios[position])
        notifyDataSetChanged()
    }

    private fun eliminar(position: Int) {
        AudioHistorialHelper.eliminarAudio(activity, audios.removeAt(position).getString("archivo"))
        notifyDataSetChanged()
    }

    private fun compartir(position: Int) {
        val file = File(AudioHistorialHelper.obtenerCarpetaAudios(activity), audios[position].getString("archivo"))
        val uri = FileProvider.getUriForFile(activity, "com.jalsavex.app.fileprovider", file)
        val envio = Intent(Intent.ACTION_SEND).setType("audio/*").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(envio, "Compartir audio"))
    }

    companion object {
        @JvmStatic
        fun providePlayer(adapter: HistorialAudioAdapter) = ReproductorAudio

        @JvmStatic
        fun provideDateFormat(adapter: HistorialAudioAdapter) = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())

        @JvmStatic
        fun provideHandler(adapter: HistorialAudioAdapter) = Handler(Looper.getMainLooper())

        @JvmStatic
        fun onPlayClick(position: Int, adapter: HistorialAudioAdapter, v: View) = adapter.reproducir(position)

        @JvmStatic
        fun onDeleteClick(position: Int, adapter: HistorialAudioAdapter, v: View) = adapter.eliminar(position)

        @JvmStatic
        fun onShareClick(position: Int, adapter: HistorialAudioAdapter, v: View) = adapter.compartir(position)
    }
}
