/*
 * Restores the switches and the emergency phone from the private "botonSOS_prefs" store, and saves
 * each switch change back under its view's resource entry name. It also loads user data and plan
 * state from the backend. Every server call goes through post(), which adds the stored userId to
 * the JSON body and runs its handler on OkHttp's background thread, so each handler reads the body
 * there and moves UI work to the main thread with runOnUiThread. Saving a contact takes two
 * requests: a search by email stores contactoEncontradoId, and a later save posts that id. The
 * companion's static methods forward to the private instance members so code outside the class can
 * call them.
 */
package com.jalsavex.app

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.jalsavex.app.databinding.ActivityAjustesBinding
import com.jalsavex.app.databinding.DialogHistorialAlertasBinding
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

/**
 * The settings screen.
 */
class AjustesActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAjustesBinding
    private lateinit var prefs: SharedPreferences
    /**
     * Each post() route is appended to this prefix.
     */
    private val urlBase = "https://server.example"
    /**
     * One client per activity instance; every request from post() is queued on it.
     */
    private val client = OkHttpClient()
    /**
     * Id from the last contact search; optLong leaves it 0 when the response has no "id". It is
     * written on the OkHttp thread in guardarContacto and read by continuarGuardarContacto and
     * showContactSaved.
     */
    private var contactoEncontradoId = 0L

    /**
     * Lazy because binding only exists once onCreate has inflated it; restaurarAjustes reads these
     * with a default of false.
     */
    private val switchesBase by lazy {
        listOf(binding.switchFloatingEnabled, binding.switchFloatingPro, binding.switchFloatingPulse,
            binding.switchShake, binding.switchWidgetPro)
    }
    /**
     * Found by id rather than through binding, so setContentView must have run first;
     * restaurarAjustes reads these with a default of true.
     */
    private val switchesAlerta by lazy {
        listOf<CompoundButton>(findViewById(R.id.switchSonido), findViewById(R.id.switchVibracion),
            findViewById(R.id.switchUbicacion), findViewById(R.id.switchGrabacion))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAjustesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        prefs = getSharedPreferences("botonSOS_prefs", MODE_PRIVATE)

        // Restores the switches and the phone before their listeners are set.
        runOnUiThread(AjustesActionRunnable(this, 0))
        // onCreate runs on the main thread, so the runOnUiThread call above executes at once,
        // before any of these listeners exist. All five base switches share the same listener type
        // and argument 0.
        switchesBase.forEach { it.setOnCheckedChangeListener(ChipCheckedChangeListener(0, prefs)) }
        // Each listener receives the switch's position in switchesAlerta, so reordering that list
        // changes the index each one gets.
        switchesAlerta.forEachIndexed { i, s -> s.setOnCheckedChangeListener(AjustesSwitchListener(prefs, this, i)) }

        // Each view's position in this list is passed to AjustesClickListener, so reordering or
        // inserting views changes the index every later view sends.
        listOf(binding.btnVolverLogin, binding.btnGuardarContacto, binding.txtContactoActual, binding.btnBorrarContacto,
            binding.btnEliminarCuenta, binding.btnCambiarPlan, binding.btnCerrarSesion, binding.txtNombre,
            binding.btnVerHistorial, binding.btnVerFotosSOS, binding.txtSuscripcion, binding.btnAyudaSoporte)
            .forEachIndexed { i, v -> v.setOnClickListener(AjustesClickListener(this, i)) }
        binding.btnGuardarTelefonoContacto.setOnClickListener(ActivityClickListener(binding.etTelefonoContacto, this, prefs, 2))
        binding.btnBorrarHistorial.setOnClickListener {
            // Once the key is gone, mostrarHistorial falls back to "[]" and shows "Sin alertas".
            prefs.edit().remove("historialAlertas").apply()
            Toast.makeText(this, "Historial borrado", Toast.LENGTH_SHORT).show()
        }
        binding.btnReproducirAudioSOS.setOnClickListener {
            startActivity(Intent(this, HistorialAudioActivity::class.java))
        }

        // Both requests are queued at once, so their responses can arrive in either order.
        cargarDatosUsuario()
        cargarEstadoPlanDesdeBackend()
    }

    /**
     * Puts "userId" into json itself, as an empty string when none is stored, so the caller's
     * object is changed. On a network failure, errorAction goes to AjustesActionRunnable on the
     * main thread. Otherwise handler runs on OkHttp's callback thread, and response.use closes the
     * response when it returns, so the body must be read inside handler.
     */
    private fun post(ruta: String, json: JSONObject, errorAction: Int, handler: (Response) -> Unit) {
        val request = Request.Builder().url(urlBase + ruta)
            .post(json.put("userId", prefs.getString("userId", "")).toString().toRequestBody("application/json".toMediaType()))
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = runOnUiThread(AjustesActionRunnable(this@AjustesActivity, errorAction))
            override fun onResponse(call: Call, response: Response) = response.use(handler)
        })
    }

    private fun restaurarAjustes() {
        // The keys are resource entry names, the same keys saveSwitchPreference writes, so
        // renaming a view id in the layout loses its saved value.
        switchesBase.forEach { it.isChecked = prefs.getBoolean(resources.getResourceEntryName(it.id), false) }
        switchesAlerta.forEach { it.isChecked = prefs.getBoolean(resources.getResourceEntryName(it.id), true) }
        binding.etTelefonoContacto.setText(prefs.getString("telefonoContacto", ""))
    }

    /**
     * A non-2xx status sends 3 to AjustesActionRunnable instead of parsing the body.
     */
    private fun cargarDatosUsuario() = post("/usuarios/datos", JSONObject(), 4) {
        runOnUiThread(if (it.isSuccessful) AjustesJsonRunnable(this, JSONObject(it.body!!.string())) else AjustesActionRunnable(this, 3))
    }

    /**
     * The body is read here on the background thread because the response closes when this lambda
     * returns; the status is checked later in showPlanStatus.
     */
    private fun cargarEstadoPlanDesdeBackend() = post("/planes/estado", JSONObject(), 4) {
        runOnUiThread(ActivityArgsRunnable(it.body!!.string(), it.code, this))
    }

    private fun showUserData(json: JSONObject) {
        binding.txtNombre.text = json.optString("nombre")
        binding.txtAlias.text = json.optString("alias")
        binding.txtPlan.text = "Plan: " + json.optString("plan")
    }

    /**
     * Only a 200 is shown; any other status leaves txtEstado unchanged. When the trial has ended,
     * the activity is already finishing and the label is skipped. Example:
     * {"plan":"solo_receptor"} shows "Plan gratuito", while any other plan reads diasRestantes,
     * which must be present or getInt throws.
     */
    private fun showPlanStatus(code: Int, body: String) {
        if (code != 200) return
        val json = JSONObject(body)
        if (abrirMuroSiTerminoPrueba(this, json)) return
        binding.txtEstado.text = if (json.getString("plan") == "solo_receptor") "Plan gratuito"
            else "Prueba gratuita: ${json.getInt("diasRestantes")} días restantes"
    }

    /**
     * First of the two steps. The returned id is stored before the result code is posted to the
     * main thread, so the id is already set when the UI thread acts on that code.
     */
    private fun guardarContacto() {
        val correo = binding.inputNuevoContacto.text.toString().trim()
        post("/contactos/buscar", JSONObject().put("correo", correo), 10) {
            val json = JSONObject(it.body!!.string())
            contactoEncontradoId = json.optLong("id")
            runOnUiThread(AjustesActionRunnable(this, if (it.isSuccessful) 9 else 13))
        }
    }

    /**
     * Second step: it saves whatever id the last search stored, or 0 if no search has set one.
     */
    private fun continuarGuardarContacto() =
        post("/contactos/guardar", JSONObject().put("contactoId", contactoEncontradoId), 6) {
            runOnUiThread(AjustesActionRunnable(this, if (it.isSuccessful) 5 else 13))
        }

    private fun verContacto() = post("/contactos/ver", JSONObject(), 14) {
        runOnUiThread(ActivityArgsRunnable(this, it.code, it.body!!.string()))
    }

    /**
     * Any status other than 200 ignores body, which is why showContactDeleted can pass an empty
     * string.
     */
    private fun showContact(code: Int, body: String) {
        binding.txtContactoActual.text = if (code == 200) {
            val c = JSONObject(body).getJSONObject("contacto")
            "Contacto: " + c.getString("nombre") + " (" + c.getString("correo") + ")"
        } else "Sin contacto asignado"
    }

    private fun borrarContacto() = post("/contactos/borrar", JSONObject(), 2) {
        runOnUiThread(AjustesActionRunnable(this, if (it.isSuccessful) 1 else 2))
    }

    private fun eliminarCuenta() = post("/usuarios/eliminar", JSONObject(), 8) {
        runOnUiThread(AjustesActionRunnable(this, if (it.isSuccessful) 7 else 8))
    }

    /**
     * Removes only the session and identity keys; the switches, telefonoContacto and
     * historialAlertas stay in botonSOS_prefs. The clear-task flags start login in a fresh task,
     * so Back cannot return to this screen.
     */
    private fun cerrarSesion() {
        prefs.edit().remove("token").remove("userId").remove("nombre").remove("alias")
            .remove("correoUser").remove("role").remove("contactoId").apply()
        startActivity(Intent(this, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    /**
     * Parsing is wrapped because the body may not be JSON; in that case 12 goes to
     * AjustesActionRunnable and the lambda returns early. Otherwise the parsed object goes to
     * AjustesJsonRunnable with 1 for a 2xx status and 2 for any other.
     */
    private fun pedirLinkPago() = post("/pagos/link", JSONObject(), 11) {
        val json = try {
            JSONObject(it.body!!.string())
        } catch (e: Exception) {
            runOnUiThread(AjustesActionRunnable(this, 12))
            return@post
        }
        runOnUiThread(AjustesJsonRunnable(this, json, if (it.isSuccessful) 1 else 2))
    }

    private fun abrirUrl(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    private fun toast(texto: String) = Toast.makeText(this, texto, Toast.LENGTH_SHORT).show()

    companion object {
        /** Saves a switch under the name of its view id. */
        @JvmStatic
        fun saveSwitchPreference(prefs: SharedPreferences, button: CompoundButton, isChecked: Boolean) {
            // The key is the view's resource entry name, so restaurarAjustes finds it from the
            // same view. apply updates memory at once and writes to disk asynchronously.
            prefs.edit().putBoolean(button.resources.getResourceEntryName(button.id), isChecked).apply()
        }

        // The four alert-switch handlers behave the same, and each ignores activity.
        @JvmStatic
        fun onSoundSwitchChanged(prefs: SharedPreferences, activity: AjustesActivity, b: CompoundButton, on: Boolean) =
            saveSwitchPreference(prefs, b, on)

        @JvmStatic
        fun onVibrationSwitchChanged(prefs: SharedPreferences, activity: AjustesActivity, b: CompoundButton, on: Boolean) =
            saveSwitchPreference(prefs, b, on)

        @JvmStatic
        fun onLocationSwitchChanged(prefs: SharedPreferences, activity: AjustesActivity, b: CompoundButton, on: Boolean) =
            saveSwitchPreference(prefs, b, on)

        @JvmStatic
        fun onRecordingSwitchChanged(prefs: SharedPreferences, activity: AjustesActivity, b: CompoundButton, on: Boolean) =
            saveSwitchPreference(prefs, b, on)

        @JvmStatic
        fun onSaveMessageClick(input: EditText, activity: AjustesActivity, prefs: SharedPreferences, v: View) {
            val telefono = input.text.toString().trim()
            // An empty or whitespace-only entry is rejected, and the stored phone stays as it was.
            if (telefono.isEmpty()) return activity.toast("Ingresa un teléfono")
            prefs.edit().putString("telefonoContacto", telefono).apply()
            activity.toast("Teléfono guardado")
        }

        @JvmStatic fun onBackClick(activity: AjustesActivity, v: View) = activity.finish()
        @JvmStatic fun onGuardarContactoClick(activity: AjustesActivity, v: View) = activity.guardarContacto()
        @JvmStatic fun onVerContactoClick(activity: AjustesActivity, v: View) = activity.verContacto()
        @JvmStatic fun onBorrarContactoClick(activity: AjustesActivity, v: View) = activity.borrarContacto()
        @JvmStatic fun onEliminarCuentaClick(activity: AjustesActivity, v: View) = activity.eliminarCuenta()
        @JvmStatic fun onPlanesClick(activity: AjustesActivity, v: View) =
            activity.startActivity(Intent(activity, PlanesActivity::class.java))
        @JvmStatic fun onCerrarSesionClick(activity: AjustesActivity, v: View) = activity.cerrarSesion()
        // userId is stored as a string but sent as an Int, "0" when absent; a stored value that is
        // not an integer throws NumberFormatException.
        @JvmStatic fun onEditarPerfilClick(activity: AjustesActivity, v: View) =
            activity.startActivity(Intent(activity, ResetPasswordActivity::class.java)
                .putExtra("userId", activity.prefs.getString("userId", "0")!!.toInt()))
        @JvmStatic fun onHistorialClick(activity: AjustesActivity, v: View) = mostrarHistorial(activity)

        /** The alert history dialog, shown from settings and from the main screen. */
        @JvmStatic fun mostrarHistorial(activity: Activity) {
            // Opens the prefs file by name because activity can be any Activity. Each array
            // element must be a string, and entries are shown one per line.
            val historial = JSONArray(activity.getSharedPreferences("botonSOS_prefs", MODE_PRIVATE).getString("historialAlertas", "[]"))
            val dialog = DialogHistorialAlertasBinding.inflate(activity.layoutInflater)
            dialog.tvHistorialTitulo.text = "Historial de alertas"
            dialog.tvHistorialTexto.text = if (historial.length() == 0) "Sin alertas"
                else (0 until historial.length()).joinToString("\n") { historial.getString(it) }
            AlertDialog.Builder(activity).setView(dialog.root).setPositiveButton("Cerrar", null).show()
        }
        /** Puts the subscription wall in place of activity when an emisor's free trial has ended. */
        @JvmStatic fun abrirMuroSiTerminoPrueba(activity: Activity, plan: JSONObject): Boolean {
            // A "solo_receptor" plan never ends. Any other plan ends only when diasRestantes is
            // exactly 0, and a missing diasRestantes counts as 1, so it does not end. When this
            // returns true, activity is finishing and the caller should stop updating it.
            val terminada = plan.optString("plan") != "solo_receptor" && plan.optInt("diasRestantes", 1) == 0
            if (terminada) {
                activity.startActivity(Intent(activity, SuscripcionActivity::class.java))
                activity.finish()
            }
            return terminada
        }
        @JvmStatic fun onFotosClick(activity: AjustesActivity, v: View) =
            activity.startActivity(Intent(activity, FotosActivity::class.java))
        @JvmStatic fun onSuscripcionClick(activity: AjustesActivity, v: View) = activity.pedirLinkPago()
        @JvmStatic fun onSoporteClick(activity: AjustesActivity, v: View) = activity.abrirUrl("https://alerts.example/soporte")

        @JvmStatic fun refreshSettings(activity: AjustesActivity) = activity.restaurarAjustes()
        @JvmStatic fun showUserData(activity: AjustesActivity, json: JSONObject) = activity.showUserData(json)
        @JvmStatic fun showLoadError(activity: AjustesActivity) = activity.toast("No se pudieron cargar tus datos")
        @JvmStatic fun showConnectionError(activity: AjustesActivity) = activity.toast("Error de conexión")
        @JvmStatic fun showPlanStatus(activity: AjustesActivity, code: Int, body: String) = activity.showPlanStatus(code, body)
        @JvmStatic fun continueSaving(activity: AjustesActivity) = activity.continuarGuardarContacto()
        @JvmStatic fun showContactNotFound(activity: AjustesActivity) = activity.toast("Correo no encontrado")
        @JvmStatic fun showContactSaved(activity: AjustesActivity) {
            // Persists the id from the last search, then fetches the contact again so
            // txtContactoActual shows it.
            activity.prefs.edit().putString("contactoId", activity.contactoEncontradoId.toString()).apply()
            activity.toast("Contacto guardado")
            activity.verContacto()
        }
        @JvmStatic fun showContact(activity: AjustesActivity, code: Int, body: String) = activity.showContact(code, body)
        @JvmStatic fun showContactDeleted(activity: AjustesActivity) {
            activity.prefs.edit().remove("contactoId").apply()
            // Status 404 makes showContact skip the body and show "Sin contacto asignado".
            activity.showContact(404, "")
            activity.toast("Contacto eliminado")
        }
        @JvmStatic fun showAccountDeleted(activity: AjustesActivity) {
            activity.toast("Cuenta eliminada")
            // Deleting the account also signs out, clearing the session keys and opening login.
            activity.cerrarSesion()
        }
        // Throws JSONException if the success body has no "url".
        @JvmStatic fun handleResponse(activity: AjustesActivity, json: JSONObject) = activity.abrirUrl(json.getString("url"))
        // Shows the server's "error" text when present, otherwise the default message.
        @JvmStatic fun handleErrorResponse(activity: AjustesActivity, json: JSONObject) =
            activity.toast(json.optString("error", "No se pudo generar el enlace de pago"))
        @JvmStatic fun showRequestFailed(activity: AjustesActivity) = activity.toast("No se pudo generar el enlace de pago")
    }
}
