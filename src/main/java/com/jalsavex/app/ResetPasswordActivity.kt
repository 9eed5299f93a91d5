/*
 * Lets a user change their password. onCreate requires a non-zero userId extra, and
 * onChangePasswordClick checks the three fields locally. sendPasswordChange then posts userId, the
 * current password and the new one as JSON on a background thread. The outcome goes to the UI
 * thread as a runnable built with a result number, and the companion's static methods forward to
 * the private toast and navigation handlers.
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

class ResetPasswordActivity : AppCompatActivity() {

    private lateinit var inputActual: EditText
    private lateinit var inputNueva: EditText
    private lateinit var inputConfirmar: EditText
    private lateinit var btnCambiar: Button
    private lateinit var btnVolverLogin: TextView

    private var userId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password)

        // Recibir id del usuario
        userId = intent.getIntExtra("userId", 0)
        // 0 is both the default when the extra is missing and a rejected id. Returning before the
        // views are bound means no click listener is ever attached on this path.
        if (userId == 0) {
            Toast.makeText(this, "Error interno: usuario inválido", Toast.LENGTH_LONG).show()
            finish()
            return
        }

        inputActual = findViewById(R.id.inputActual)
        inputNueva = findViewById(R.id.inputNueva)
        inputConfirmar = findViewById(R.id.inputConfirmar)
        btnCambiar = findViewById(R.id.btnCambiarPassword)
        btnVolverLogin = findViewById(R.id.btnVolverLoginReset)

        btnCambiar.setOnClickListener(ResetPasswordClickListener(this, 0))
        btnVolverLogin.setOnClickListener(ResetPasswordClickListener(this, 1))
    }

    /**
     *  Validación local
     */
    private fun onChangePasswordClick(v: View) {
        // Trimming means surrounding spaces never become part of a password: " abc " and "abc"
        // send the same value.
        val actual = inputActual.text.toString().trim()
        val nueva = inputNueva.text.toString().trim()
        val confirmar = inputConfirmar.text.toString().trim()

        if (actual.isEmpty() || nueva.isEmpty() || confirmar.isEmpty()) {
            Toast.makeText(this, "Completa todos los campos", Toast.LENGTH_SHORT).show()
            return
        }

        // The comparison happens after trimming, so "abc" and "abc " count as matching.
        if (nueva != confirmar) {
            Toast.makeText(this, "Las contraseñas no coinciden", Toast.LENGTH_SHORT).show()
            return
        }

        // Enviar al backend
        Thread { sendPasswordChange(actual, nueva) }.start()
    }

    /**
     * Enviar POST al backend
     */
    private fun sendPasswordChange(actual: String, nueva: String) {
        try {
            val url = URL("https://api.example/auth/change-password")
            val conn = url.openConnection() as HttpURLConnection

            conn.requestMethod = "POST"
            conn.setRequestProperty("Content-Type", "application/json")
            conn.doOutput = true

            val json = JSONObject().apply {
                put("userId", userId)
                put("actual", actual)
                put("nueva", nueva)
            }

            // The JSON body is written and the stream closed before responseCode is read, which
            // completes the request.
            conn.outputStream.use { os ->
                os.write(json.toString().toByteArray())
            }

            val code = conn.responseCode
            // Only an exact 200 gives 0. Any other status, including 201 or 204, gives 1, and an
            // exception before a response gives 2 in the catch below.
            runOnUiThread(ResetPasswordRunnable(this, if (code == HttpURLConnection.HTTP_OK) 0 else 1))

        } catch (e: Exception) {
            e.printStackTrace()
            runOnUiThread(ResetPasswordRunnable(this, 2))
        }
    }

    /**
     * Mostrar resultados
     */
    private fun showPasswordUpdated() {
        Toast.makeText(this, "Contraseña actualizada correctamente", Toast.LENGTH_LONG).show()
        val intent = Intent(this, LoginActivity::class.java)
        // With CLEAR_TOP, if a LoginActivity is already in the task, the activities above it are
        // closed instead of another login screen being stacked on top.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    private fun showIncorrectPassword() {
        Toast.makeText(this, "Contraseña actual incorrecta", Toast.LENGTH_LONG).show()
    }

    private fun showConnectionError() {
        Toast.makeText(this, "Error de conexión", Toast.LENGTH_SHORT).show()
    }

    /**
     *  Volver al login
     */
    private fun onLoginClick(v: View) {
        // Unlike showPasswordUpdated, this sets no CLEAR_TOP flag, so it starts a plain new login
        // screen.
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    /**
     * These static forwarders take the activity as an argument, so code outside the class can
     * reach its private handlers.
     */
    companion object {
        @JvmStatic
        fun onChangePasswordClick(activity: ResetPasswordActivity, v: View) = activity.onChangePasswordClick(v)

        @JvmStatic
        fun onLoginClick(activity: ResetPasswordActivity, v: View) = activity.onLoginClick(v)

        @JvmStatic
        fun showPasswordChanged(activity: ResetPasswordActivity) = activity.showPasswordUpdated()

        @JvmStatic
        fun showResetError(activity: ResetPasswordActivity) = activity.showIncorrectPassword()

        @JvmStatic
        fun showConnectionError(activity: ResetPasswordActivity) = activity.showConnectionError()
    }
}
