/*
 * Collects name, alias, email and password for a new account, posts them as JSON on a background
 * thread, and turns the server's reply into a toast and, on success, a move to the login screen.
 * onCreate binds the views and attaches click listeners. onRegisterClick validates the input and
 * starts a thread that runs sendRegistration. That method reads the role radio button, sends the
 * request and posts a runnable built from the status code, body and activity to the UI thread,
 * where showRegisterResult picks the message.
 */
package com.jalsavex.app

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

class RegisterActivity : AppCompatActivity() {

    private lateinit var inputNombre: EditText
    private lateinit var inputAlias: EditText
    private lateinit var inputCorreoReg: EditText
    private lateinit var inputPasswordReg: EditText
    private lateinit var btnRegistrar: Button
    private lateinit var btnVolverLogin: TextView

    private lateinit var radioRolGroup: RadioGroup
    private lateinit var radioEmisor: RadioButton
    private lateinit var radioReceptor: RadioButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)

        inputNombre = findViewById(R.id.inputNombre)
        inputAlias = findViewById(R.id.inputAlias)
        inputCorreoReg = findViewById(R.id.inputCorreoReg)
        inputPasswordReg = findViewById(R.id.inputPasswordReg)
        btnRegistrar = findViewById(R.id.btnRegistrar)
        btnVolverLogin = findViewById(R.id.btnVolverLogin)

        radioRolGroup = findViewById(R.id.radioRolGroup)
        radioEmisor = findViewById(R.id.radioEmisor)
        radioReceptor = findViewById(R.id.radioReceptor)

        // Emisor seleccionado por defecto
        radioEmisor.isChecked = true

        btnVolverLogin.setOnClickListener(RegisterClickListener(this, 0))
        btnRegistrar.setOnClickListener(RegisterClickListener(this, 1))

    }

    /**
     * Botón: crear cuenta
     */
    private fun onRegisterClick(v: View) {

        // All four fields are trimmed before the check, so a field holding only spaces counts as
        // empty and gets the toast below.
        val nombre = inputNombre.text.toString().trim()
        val alias = inputAlias.text.toString().trim()
        val correo = inputCorreoReg.text.toString().trim()
        val pass = inputPasswordReg.text.toString().trim()

        if (nombre.isEmpty() || alias.isEmpty() || correo.isEmpty() || pass.isEmpty()) {
            Toast.makeText(this, "Completa todos los campos", Toast.LENGTH_SHORT).show()
            return
        }

        // The request runs on a plain thread because Android does not allow network I/O on the
        // main thread.
        Thread { sendRegistration(nombre, alias, correo, pass) }.start()
    }

    /**
     * Petición HTTP
     */
    private fun sendRegistration(
        nombre: String,
        alias: String,
        correo: String,
        pass: String
    ) {

        try {
            val url = URL("https://api.example/auth/register")
            val conn = (url.openConnection() as HttpURLConnection).apply {

                requestMethod = "POST"
                setRequestProperty("Content-Type", "application/json")
                // doOutput has to be on before outputStream is requested, or the body cannot be
                // written.
                doOutput = true

                // ROL seleccionado
                val rolSeleccionado = if (radioEmisor.isChecked) "emisor" else "receptor"

                val json = JSONObject().apply {
                    put("nombre", nombre)
                    put("alias", alias)
                    put("correo", correo)
                    put("password", pass)
                    // The role choice also sets the plan. Emisor sends plan emi-recep with rol
                    // emisor; otherwise it sends solo_receptor with receptor.
                    put("plan", if (radioEmisor.isChecked) "emi-recep" else "solo_receptor")
                    put("rol", rolSeleccionado)
                }.toString()

                // The body is written and its stream closed here, before responseCode is read
                // below, which completes the request.
                outputStream.use { it.write(json.toByteArray()) }
            }

            // Leer código
            val code = conn.responseCode

            // Leer cuerpo (incluye errores 4xx/5xx)
            val stream = runCatching {
                // HttpURLConnection throws when inputStream is read for an error status, so
                // 4xx/5xx bodies come from errorStream. runCatching turns any throw into null.
                if (code in 200..299) conn.inputStream else conn.errorStream
            }.getOrNull()
            // A null stream, such as errorStream when the server sent no body, gives an empty
            // string, which showRegisterResult treats as having no body.
            val bodyText = stream?.bufferedReader()?.use { it.readText() } ?: ""

            Log.e("REGISTER_DEBUG", "code=$code body=$bodyText")

            // Mandar al hilo principal (UI)
            runOnUiThread(ActivityArgsRunnable(code, bodyText, this))

        } catch (e: Exception) {
            // Any failure before a full response, such as an unknown host or a timeout, ends here
            // and shows only the generic connection toast.
            e.printStackTrace()
            runOnUiThread { showConnectionError() }
        }
    }

    /**
     * Ir a LOGIN
     */
    private fun onLoginClick(v: View) {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    /**
     * FEEDBACK
     */
    private fun showRegisterResult(code: Int, bodyText: String) {
        when {
            // Success needs both a 2xx code and the exact text "ok":true in the body. For example,
            // 201 with {"ok":true} passes, but 200 with {"ok": true} (with a space) falls through
            // to the else branch.
            code in 200..299 && bodyText.contains("\"ok\":true") -> {
                Toast.makeText(this, "Cuenta creada correctamente", Toast.LENGTH_SHORT).show()
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }

            // This substring is checked whatever the status, so a 409, or a 200 without "ok":true,
            // that carries this text shows the duplicate-email toast.
            bodyText.contains("Correo ya registrado") -> {
                Toast.makeText(this, "Este correo ya está registrado", Toast.LENGTH_LONG).show()
            }

            else -> {
                // For example, a 500 with an empty body shows "Error al crear cuenta (código
                // 500)", while a 400 with {"error":"x"} shows the raw body as "Error (400):
                // {"error":"x"}".
                val msg = if (bodyText.isNotBlank()) {
                    "Error ($code): $bodyText"
                } else {
                    "Error al crear cuenta (código $code)"
                }
                Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun showConnectionError() {
        Toast.makeText(this, "Error de conexión", Toast.LENGTH_SHORT).show()
    }

    /**
     * Static forwarders that take the activity as an argument, so code outside the class can call
     * its private handlers.
     */
    companion object {
        @JvmStatic
        fun onLoginClick(activity: RegisterActivity, v: View) = activity.onLoginClick(v)

        @JvmStatic
        fun onRegisterClick(activity: RegisterActivity, v: View) = activity.onRegisterClick(v)

        @JvmStatic
        fun showRegisterResult(code: Int, body: String, activity: RegisterActivity) = activity.showRegisterResult(code, body)
    }
}
