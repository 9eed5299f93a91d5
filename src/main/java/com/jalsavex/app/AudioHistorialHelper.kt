package com.jalsavex.app

import android.content.Context
import java.io.File

/**
 * The SOS audio recordings: their folder in the app's files.
 */
object AudioHistorialHelper {

    fun obtenerCarpetaAudios(ctx: Context): File {
        val dir = File(ctx.filesDir, "audios_sos")
        if (!dir.exists()) dir.mkdirs()
        return dir
    }
}
