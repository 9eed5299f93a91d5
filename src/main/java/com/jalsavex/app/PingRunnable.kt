/*
 * Keeps a repeating ping going for MainActivity. Each run starts a MainActivityActionRunnable on a
 * new thread, then reposts itself on the given Handler after 60 seconds, so it repeats until
 * removed from that Handler. sendPing posts the device id as JSON through the activity's OkHttp
 * client. It reports success or the error message through a MainActivityStringRunnable on the UI
 * thread.
 */
package com.jalsavex.app

import android.os.Handler
import android.util.Log
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class PingRunnable(
    private val activity: MainActivity,
    private val pingHandler: Handler
) : Runnable {

    override fun run() {
        Thread(MainActivityActionRunnable(activity, 7)).start()

        // Reschedule
        pingHandler.postDelayed(this, 60000L)
    }

    companion object {
        fun sendPing(activity: MainActivity, deviceId: String) {
            try {
                val pingUrl = "${activity.urlBase}/dispositivos/ping-usuario"
                val jsonMediaType = "application/json".toMediaTypeOrNull()
                val deviceIdJson = JSONObject()
                deviceIdJson.put("deviceId", deviceId)
                val pingBody = deviceIdJson.toString().toRequestBody(jsonMediaType)
                val request = Request.Builder().url(pingUrl).post(pingBody).build()
                // The response is closed unread, and OkHttp does not throw on an HTTP error
                // status. So any reply counts as OK, and only a thrown exception reports failure.
                activity.client.newCall(request).execute().close()
                activity.runOnUiThread(MainActivityStringRunnable(activity, "✅ Ping OK para $deviceId", 3))
            } catch (e: Exception) {
                activity.runOnUiThread(MainActivityStringRunnable(activity, "❌ Ping fallido: ${e.message}", 3))
            }
        }

        @JvmStatic
        fun showPingResult(activity: MainActivity, text: String) {
            // Logs success and failure alike at error level under the PING_USUARIO tag.
            Log.e("PING_USUARIO", text)
        }
    }
}
