/*
 * Collects an email address, posts it as JSON to a recovery endpoint and reports the HTTP outcome.
 * A click trims and checks the input, disables the send button and starts a worker thread.
 * sendRecoverRequest performs the request there and posts back to the UI thread, either with the
 * response code through MultiTargetRunnable or, on an exception, by restoring the button itself.
 * showRecoverResult turns a code into a message and re-enables the button. The companion functions
 * forward to the private handlers, taking the activity as an argument.
 */
package com.jalsavex.app

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

class RecoverActivity : AppCompatActivity() {

    private lateinit var inputCorreoRecuperar: EditText
    private lateinit var btnEnviarRecuperar: Button
    private lateinit var btnVolverLoginRec: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recover)

        inputCorreoRecuperar = findViewById(R.id.inputCorreoRecuperar)
        btnEnviarRecuperar = findViewById(R.id.btnEnviarRecuperar)
        btnVolverLoginRec = findViewById(R.id.btnVolverLoginRec)

        // Set in code as the idle label; the same text is restored after a failure.
        btnEnviarRecuperar.text = "ENVIAR"

        btnEnviarRecuperar.setOnClickListener(RecoverClickListener(0, this))

        btnVolverLoginRec.setOnClickListener(RecoverClickListener(1, this))
    }

    private fun onEnviarRecuperarClick(v: View) {
        // Only emptiness is checked: whitespace-only input becomes empty after trim and is
        // rejected, and any other text is sent as is.
        val correo = inputCorreoRecuperar.text.toString().trim()

        if (correo.isEmpty()) {
            Toast.makeText(this, "Ingresa tu correo", Toast.LENGTH_SHORT).show()
            return
        }

        // Disabled before the thread starts so repeated taps cannot launch parallel requests; each
        // path back re-enables it.
        btnEnviarRecuperar.isEnabled = false
        btnEnviarRecuperar.text = "ENVIANDO…"

        // Network I/O runs off the main thread, where Android would throw
        // NetworkOnMainThreadException.
        Thread {
            sendRecoverRequest(correo)
        }.start()
    }

    /**
     * Starts login and finishes this screen, so Back does not return here.
     */
    private fun onVolverLoginClick(v: View) {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    private fun sendRecoverRequest(correo: String) {
        try {
            val url = URL("https://api.example/auth/recover")
            val conn = url.openConnection() as HttpURLConnection

            conn.requestMethod = "POST"
            conn.setRequestProperty("Content-Type", "application/json")
            conn.doOutput = true

            // El correo se escapa como valor JSON
            val body = JSONObject().put("correo", correo).toString()

            // Writing the body sends the request, and use closes the stream; toByteArray encodes
            // the text as UTF-8.
            conn.outputStream.use { it.write(body.toByteArray()) }

            // Reading responseCode waits for the reply; error statuses such as 404 return a code
            // instead of throwing, so only connection-level failures reach the catch.
            val code = conn.responseCode
            conn.disconnect()

            // The code is handed to the UI thread, and the button stays disabled until that runs.
            runOnUiThread(MultiTargetRunnable(code, this))

        } catch (e: Exception) {
            e.printStackTrace()
            runOnUiThread {
                btnEnviarRecuperar.text = "ENVIAR"
                btnEnviarRecuperar.isEnabled = true
                Toast.makeText(this, "Error de conexión", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Only 200 counts as success; any other status, including another 2xx or a 5xx, shows the
     * not-found message. Example: a 500 resets the label to ENVIAR and shows that toast.
     */
    private fun showRecoverResult(code: Int) {
        if (code == 200) {
            btnEnviarRecuperar.text = "ENVIADO"
            Toast.makeText(this, "Se envió un enlace de recuperación", Toast.LENGTH_LONG).show()
        } else {
            btnEnviarRecuperar.text = "ENVIAR"
            Toast.makeText(this, "Correo no encontrado", Toast.LENGTH_SHORT).show()
        }
        // Re-enabled in both branches, so after ENVIADO the user can send again.
        btnEnviarRecuperar.isEnabled = true
    }

    companion object {
        @JvmStatic
        fun onEnviarRecuperarClick(activity: RecoverActivity, v: View) = activity.onEnviarRecuperarClick(v)

        @JvmStatic
        fun onVolverLoginClick(activity: RecoverActivity, v: View) = activity.onVolverLoginClick(v)

        @JvmStatic
        fun showRecoverResult(code: Int, activity: RecoverActivity) = activity.showRecoverResult(code)
    }
}
