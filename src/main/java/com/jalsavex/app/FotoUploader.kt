/*
 * Uploads photo files one after another on a background executor and counts how many uploads
 * succeed. The count is then shown in a toast on the main thread. The HTTP client and the executor
 * are created lazily on first use and reused after that.
 */
package com.jalsavex.app

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Uploads photos to the server, one FotoApi call per photo, in the background. */
@Suppress("UNCHECKED_CAST")
object FotoUploader {

    private val client by lazy(FotoUploaderSupplier(0) as () -> OkHttpClient)
    private val executor by lazy(FotoUploaderSupplier(1) as () -> ExecutorService)

    @JvmStatic
    fun createClient() = OkHttpClient()

    @JvmStatic
    fun createExecutor(): ExecutorService = Executors.newSingleThreadExecutor()

    /** Sends each file with its 1-based indice and the total, then toasts how many arrived. */
    fun subirFotos(context: Context, files: List<File>, deviceId: String) {
        // Builds a new Retrofit instance on each call, sharing the lazily built client.
        val api = Retrofit.Builder().baseUrl("https://server.example").client(client).build().create(FotoApi::class.java)
        executor.execute {
            // count keeps going after a failure, and a thrown exception or a non-2xx response
            // counts as not uploaded. Example: 3 files with the second failing gives "Fotos
            // subidas: 2 de 3".
            val subidas = files.withIndex().count { (i, file) ->
                try {
                    api.subirFoto(
                        MultipartBody.Part.createFormData("foto", file.name, file.asRequestBody("image/jpeg".toMediaType())),
                        deviceId.toRequestBody(), (i + 1).toString().toRequestBody(), files.size.toString().toRequestBody()
                    ).execute().run { body()?.close(); isSuccessful }
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }
            Handler(Looper.getMainLooper()).post {
                // Uses the application context because the calling activity may have finished by
                // the time the uploads end.
                Toast.makeText(context.applicationContext, "Fotos subidas: $subidas de ${files.size}", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
