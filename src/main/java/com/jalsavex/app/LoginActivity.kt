/*
 * Presents a sign-in screen that either jumps straight to MainActivity when a remembered session
 * token exists, or checks the typed email and password and sends them to a login endpoint.
 * loginUser hands the credentials to a LoginTask on a new thread. sendLoginRequest posts them as
 * JSON and passes the reply back through runOnUiThread to be handled. All stored state lives in
 * the "botonSOS_prefs" preferences: the remember flag, the remembered email, the session token and
 * user profile, and the FCM token. The companion object wraps the private members in static
 * functions that take the activity explicitly.
 */
package com.jalsavex.app

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.jalsavex.app.api.ApiClient
import java.net.URL
import org.json.JSONObject

class LoginActivity : androidx.appcompat.app.AppCompatActivity() {

    private lateinit var prefs: android.content.SharedPreferences
    private lateinit var inputCorreo: EditText
    private lateinit var inputPassword: EditText
    private lateinit var checkRecordar: CheckBox
    private lateinit var btnLogin: Button
    private lateinit var btnIrRegistro: TextView
    private lateinit var btnRecuperar: TextView
    private lateinit var iconEye: android.widget.ImageView

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)

        // Every read and write in this class, including the FCM token saved in onFcmTokenResult,
        // goes through this one preferences file, so key names must match across those methods.
        prefs = getSharedPreferences("botonSOS_prefs", MODE_PRIVATE)

        // Si "Recordarme" está activo y hay token guardado → ir directo a MainActivity
        val recordar = prefs.getBoolean("recordar", false)
        val savedToken = prefs.getString("token", null)
        // Both conditions are required: a remember flag with a missing or empty token falls
        // through to the form. The early return skips setContentView, so none of the lateinit
        // views are initialised on this path.
        if (recordar && !savedToken.isNullOrEmpty()) {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            return
        }

        setContentView(R.layout.activity_login)

        inputCorreo = findViewById(R.id.inputCorreo)
        inputPassword = findViewById(R.id.inputPassword)
        checkRecordar = findViewById(R.id.checkRecordar)
        btnLogin = findViewById(R.id.btnLogin)
        btnIrRegistro = findViewById(R.id.btnIrRegistro)
        btnRecuperar = findViewById(R.id.btnRecuperar)
        iconEye = findViewById(R.id.iconEye)

        // Toggle visibilidad de contraseña con ojo
        val isPasswordVisible = booleanArrayOf(false)
        iconEye.setOnClickListener {
            isPasswordVisible[0] = !isPasswordVisible[0]
            if (isPasswordVisible[0]) {
                inputPassword.inputType = android.text.InputType.TYPE_CLASS_TEXT or
                        android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                iconEye.setImageResource(R.drawable.ic_eye_off)
            } else {
                inputPassword.inputType = android.text.InputType.TYPE_CLASS_TEXT or
                        android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
                iconEye.setImageResource(R.drawable.ic_eye)
            }
            // Puts the cursor back at the end of the text after the input type changes.
            inputPassword.setSelection(inputPassword.text.length)
        }

        // Cargar datos guardados si "recordar" está activo
        cargarDatosGuardados()

        // Botón login
        btnLogin.setOnClickListener(ButtonClickListener(this, 0))

        // Ir a registro
        btnIrRegistro.setOnClickListener(ButtonClickListener(this, 1))

        // Ir a recuperar contraseña
        btnRecuperar.setOnClickListener(ButtonClickListener(this, 2))
    }

    /**
     * Fills the form only when the remember flag is set; a missing key falls back to an empty
     * string, so the field shows blank.
     */
    private fun cargarDatosGuardados() {
        val recordar = prefs.getBoolean("recordar", false)
        if (recordar) {
            inputCorreo.setText(prefs.getString("correo", ""))
            inputPassword.setText(prefs.getString("password", ""))
            checkRecordar.isChecked = true
        }
    }

    private fun loginUser() {
        // The checks run in order and stop at the first failure, flagging only that field; for
        // example, an empty email never reaches the pattern check. The password is trimmed too, so
        // leading or trailing spaces are not sent.
        val correo = inputCorreo.text.toString().trim()
        val password = inputPassword.text.toString().trim()

        // Validaciones locales
        if (correo.isEmpty()) {
            inputCorreo.error = "Ingresa tu correo"
            return
        }
        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(correo).matches()) {
            inputCorreo.error = "Correo inválido"
            return
        }
        if (password.isEmpty()) {
            inputPassword.error = "Ingresa tu contraseña"
            return
        }

        // Guardar el correo si "recordar" está marcado; la contraseña no se guarda
        if (checkRecordar.isChecked) {
            // The remember choice is written before the request goes out, so it is kept even if
            // the login then fails; unchecking the box clears all three keys.
            prefs.edit()
                .putString("correo", correo)
                .remove("password")
                .putBoolean("recordar", true)
                .apply()
        } else {
            prefs.edit().remove("correo").remove("password").remove("recordar").apply()
        }

        // loginUser returns right away without waiting for the result.
        Thread(LoginTask(correo, this, password)).start()
    }

    /**
     * Any exception ends in the connection-error toast, including a connect or read that passes
     * the 15-second timeouts. It also covers an HTTP status of 400 or above, where
     * HttpURLConnection's inputStream throws.
     */
    private fun sendLoginRequest(correo: String, password: String) {
        try {
            val url = URL("https://server.example/auth/login")
            val conn = url.openConnection() as java.net.HttpURLConnection
            conn.requestMethod = "POST"
            conn.setRequestProperty("Content-Type", "application/json")
            conn.doOutput = true
            conn.doInput = true
            conn.connectTimeout = 15000
            conn.readTimeout = 15000

            @Suppress("DEPRECATION")
            val deviceId = android.provider.Settings.Secure.getString(
                contentResolver,
                android.provider.Settings.Secure.ANDROID_ID
            )

            // JSONObject.quote adds the surrounding quotes and escapes the email and password.
            // deviceId and the saved FCM token are placed as they are inside literal quotes.
            val json = """{
                "correo": ${JSONObject.quote(correo)},
                "password": ${JSONObject.quote(password)},
                "deviceId": "$deviceId",
                "token_fcm": "${prefs.getString("token_fcm", "")}"
            }"""

            // Kotlin's toByteArray encodes in UTF-8 by default.
            conn.outputStream.use { os ->
                os.write(json.toByteArray())
            }

            // Reading responseCode sends the request and waits for the status line before the body
            // is read.
            conn.responseCode
            val bufferedReader = conn.inputStream.bufferedReader()

            val response = bufferedReader.use { it.readText() }

            runOnUiThread(LoginTask(this, response, deviceId))

        } catch (e: Exception) {
            e.printStackTrace()
            runOnUiThread {
                Toast.makeText(this, "Error de conexión", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Classifies the raw reply by substring, in this order. The two known error texts set a field
     * error. Only a body containing "ok":true, written without a space, is parsed as JSON.
     * Anything else shows a generic toast.
     */
    private fun handleLoginResponse(response: String, deviceId: String?) {
        when {
            response.contains("Correo no encontrado") -> {
                inputCorreo.error = "La cuenta no existe"
            }
            response.contains("Contraseña incorrecta") -> {
                inputPassword.error = "Contraseña incorrecta"
            }
            response.contains("\"ok\":true") -> {
                val json = JSONObject(response)
                val user = json.getJSONObject("user")
                val token = json.getString("token")
                val userId = user.getInt("id").toString()
                val nombre = user.getString("nombre")
                val alias = user.getString("alias")
                val correoU = user.getString("correo")
                // With no role key, role defaults to "receptor", which also selects the receptor
                // welcome toast below.
                val role = if (user.has("role")) user.getString("role") else "receptor"

                // Passes the numeric user id, converted to text, and the device id to ApiClient
                // before the session is saved.
                ApiClient.REGISTRAR_DISPOSITIVO(userId, deviceId!!)

                // The token saved here is the one onCreate checks on the next launch to skip the
                // form when remember is on.
                prefs.edit()
                    .putString("token", token)
                    .putString("userId", userId)
                    .putString("nombre", nombre)
                    .putString("alias", alias)
                    .putString("correoUser", correoU)
                    .putString("role", role)
                    .apply()

                // The listener is cast to OnCompleteListener<String>, hence the suppression. The
                // token request completes asynchronously, so its result may arrive after finish()
                // below.
                @Suppress("UNCHECKED_CAST")
                FirebaseMessaging.getInstance().token
                    .addOnCompleteListener(FcmTokenListener(this, 0, userId) as OnCompleteListener<String>)

                if (role == "receptor") {
                    Toast.makeText(this, "Bienvenido — Modo Receptor", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, "Bienvenido", Toast.LENGTH_SHORT).show()
                }
                // finish() removes the login screen, so Back from MainActivity does not return to
                // it.
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
            else -> {
                Toast.makeText(this, "Error inesperado", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Static entry points that take the activity as an argument. Those wrapping private members
     * let code outside the instance reach loginUser, sendLoginRequest and handleLoginResponse.
     */
    companion object {
        @JvmStatic
        fun attemptLogin(activity: LoginActivity, v: View) = activity.loginUser()

        @JvmStatic
        fun openRegister(activity: LoginActivity, v: View) =
            activity.startActivity(Intent(activity, RegisterActivity::class.java))

        @JvmStatic
        fun openRecover(activity: LoginActivity, v: View) =
            activity.startActivity(Intent(activity, RecoverActivity::class.java))

        @JvmStatic
        fun performLogin(activity: LoginActivity, correo: String, password: String) =
            activity.sendLoginRequest(correo, password)

        @JvmStatic
        fun handleLoginResponse(activity: LoginActivity, response: String, deviceId: String?) =
            activity.handleLoginResponse(response, deviceId)

        @JvmStatic
        fun onFcmTokenResult(activity: LoginActivity, userId: String, task: Task<*>) {
            // Acts only on a successful task with a non-null result. It saves the token under
            // "token_fcm", which later login requests read, and passes it with the user id to a
            // TokenRegistrationTask on a new thread. A failed task is dropped without notice.
            if (task.isSuccessful) {
                (task.result as String?)?.let { fcmToken ->
                    activity.prefs.edit().putString("token_fcm", fcmToken).apply()
                    Thread(TokenRegistrationTask(userId, 0, fcmToken)).start()
                }
            }
        }

        /**
         * Both values are placed inside literal quotes in the JSON. Opening and closing
         * inputStream makes the request go through and discards the reply. Any exception is
         * swallowed, so the caller gets no failure signal.
         */
        @JvmStatic
        fun sendTokenToServer(userId: String, fcmToken: String) {
            try {
                val urlToken = URL("https://server.example/dispositivos/token")
                val connToken = urlToken.openConnection() as java.net.HttpURLConnection
                connToken.requestMethod = "POST"
                connToken.setRequestProperty("Content-Type", "application/json")
                connToken.doOutput = true
                val jsonToken = """{"userId":"$userId","token_fcm":"$fcmToken"}"""
                connToken.outputStream.use { it.write(jsonToken.toByteArray()) }
                connToken.inputStream.close()
            } catch (_: Exception) {}
        }
    }
}
