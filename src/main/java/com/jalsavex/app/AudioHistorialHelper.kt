/*
 * Keeps SOS audio files in an "audios_sos" folder under app storage and keeps their history in
 * shared preferences. Each change reads the whole array, edits it in memory and writes it back.
 * Deleting stops ReproductorAudio first when it is playing an affected file.
 */
package com.jalsavex.app

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * The SOS audio recordings: their folder in the app's files, and the history of them, a JSON array
 * of {archivo, fecha (ms)} under "historialAudios" in botonSOS_prefs.
 */
object AudioHistorialHelper {

    fun obtenerCarpetaAudios(ctx: Context): File {
        val dir = File(ctx.filesDir, "audios_sos")
        // Creates the folder on any call where it is missing.
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    fun obtenerHistorial(ctx: Context): MutableList<JSONObject> {
        val arr = JSONArray(prefs(ctx).getString("historialAudios", "[]"))
        return MutableList(arr.length()) { arr.getJSONObject(it) }
    }

    /**
     * New entries go at the end, so the array runs oldest first.
     */
    fun agregarAudio(ctx: Context, archivo: String, fecha: Long) =
        guardar(ctx, obtenerHistorial(ctx) + JSONObject().put("archivo", archivo).put("fecha", fecha))

    fun eliminarAudio(ctx: Context, archivo: String) {
        if (ReproductorAudio.getArchivoReproduciendo() == archivo) ReproductorAudio.detener()
        File(obtenerCarpetaAudios(ctx), archivo).delete()
        // Drops every entry with that name, duplicates included.
        guardar(ctx, obtenerHistorial(ctx).filter { it.getString("archivo") != archivo })
    }

    fun borrarTodo(ctx: Context) {
        ReproductorAudio.detener()
        // listFiles returns null when the folder cannot be listed; then no file is deleted, but
        // the history is still emptied.
        obtenerCarpetaAudios(ctx).listFiles()?.forEach { it.delete() }
        guardar(ctx, emptyList())
    }

    private fun guardar(ctx: Context, lista: List<JSONObject>) =
        prefs(ctx).edit().putString("historialAudios", JSONArray(lista).toString()).apply()

    private fun prefs(ctx: Context) = ctx.getSharedPreferences("botonSOS_prefs", Context.MODE_PRIVATE)
}
