package com.jalsavex.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalsavex.app.databinding.ActivityHistorialAudioBinding

/**
 * The SOS audio recordings, newest last, each with play/pause, delete and share.
 */
class HistorialAudioActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityHistorialAudioBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val audios = AudioHistorialHelper.obtenerHistorial(this)
        val adapter = HistorialAudioAdapter(this, audios)
        binding.recyclerAudios.layoutManager = LinearLayoutManager(this)
        binding.recyclerAudios.adapter = adapter

        binding.btnBorrarHistorialAudios.setOnClickListener {
            AudioHistorialHelper.borrarTodo(this)
            audios.clear()
            adapter.notifyDataSetChanged()
        }
    }
}
