/*
 * Full-screen alert receiver: it wakes the device and shows over the lock screen, clears the
 * earlier alert notification, starts the overlay and foreground alert services, names who raised
 * the alert and tracks their position on an embedded map. The sender's name and coordinates arrive
 * as intent extras and are passed on to the foreground service. Live positions come later through
 * actualizarUbicacion, which only takes effect once onMapReady has stored the map. The instance
 * registers itself through ReceptorActivityKt in onCreate and clears that in onDestroy. Tapping
 * the red strip silences local audio and sets a shared flag.
 */
package com.jalsavex.app

import android.app.NotificationManager
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class ReceptorActivity : AppCompatActivity(), OnMapReadyCallback {

    /**
     * Both stay unset until onMapReady; actualizarUbicacion checks mapReady first, so positions
     * that arrive earlier are discarded, not queued.
     */
    private var gMap: GoogleMap? = null
    private var mapReady = false

    private var markerContacto: Marker? = null
    private var primeraActualizacion = true

    /**
     * Initial values from the launching intent; lat and lon are only forwarded to the service,
     * while the Maps button and the marker use latActual and lonActual.
     */
    private var nombre: String = "Desconocido"
    private var lat: Double = 0.0
    private var lon: Double = 0.0

    /**
     * Last accepted live position; 0.0,0.0 means none yet, since actualizarUbicacion never stores
     * that pair.
     */
    private var latActual: Double = 0.0
    private var lonActual: Double = 0.0

    private var franjaSilenciada: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Encender pantalla, mantenerla encendida y mostrar sobre bloqueo
        window.addFlags(
            android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    android.view.WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        setContentView(R.layout.activity_receptor)

        // Registrar esta instancia como "activity oficial"
        ReceptorActivityKt.setReceptorActivityInstancia(this)

        // -------------------------------------------------
        // 1) CANCELAR la notificación de alerta previa
        // -------------------------------------------------
        try {
            // Cancelling an id that is not showing does nothing, and any exception is swallowed so
            // the alert screen still opens.
            val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            nm.cancel(1001)
            ReceptorActivityKt.setNotificacionMostrada(true)
        } catch (_: Exception) {}

        // 2) Avisar al servicio overlay que ya se activó la alerta
        val overlay = Intent(this, SosOverlayService::class.java).apply {
            action = "START_ALERTA"
        }
        // If the service is already running, startService delivers another onStartCommand to it
        // rather than creating a second instance.
        startService(overlay)

// ======================================================================
// 4) ACTIVAR FRANJA ROJA DE INMEDIATO
// ======================================================================
        val franja = findViewById<View>(R.id.franja_roja)

        // Cleared first so an earlier animation does not linger; the strip is red and blinking
        // before the intent data is even read.
        franja.clearAnimation()
        franja.setBackgroundColor(Color.parseColor("#B00000")) // rojo fijo desde el inicio
        franja.startAnimation(
            AnimationUtils.loadAnimation(this, R.anim.blink_red_fast)
        )

        // Each new alert screen resets both the local and the shared silence flag, so a silence
        // from an earlier alert does not carry over.
        franjaSilenciada = false
        SosForegroundServiceKt.setFranjaSilenciadaGlobal(false)

// Normal: rojo + parpadeo
        if (!franjaSilenciada && !SosForegroundServiceKt.getFranjaSilenciadaGlobal()) {
            franja.setBackgroundColor(Color.parseColor("#B00000"))
            franja.startAnimation(
                AnimationUtils.loadAnimation(this, R.anim.blink_red_fast)
            )
        }

        // Silencing is one-way here: nothing in this screen turns the strip red again after this
        // tap.
        franja.setOnClickListener {
            franjaSilenciada = true
            // Apagar solo el audio de la instancia que recibió la alerta
            SosForegroundServiceKt.getSosForegroundServiceInstancia()?.silenciarLocal()

            // Bandera global para que el servicio no vuelva a sonar si llega otra alerta
            SosForegroundServiceKt.setFranjaSilenciadaGlobal(true)

            franja.clearAnimation()
            franja.setBackgroundColor(Color.parseColor("#4CAF50")) // verde
        }

        // 5) Tomar datos importantes
        nombre = intent.getStringExtra("nombre") ?: "Desconocido"
        // Missing extras default to 0.0 and are forwarded to the service unchanged.
        lat = intent.getDoubleExtra("lat", 0.0)
        lon = intent.getDoubleExtra("lon", 0.0)

        // 6) Levantar el servicio foreground
        val serviceIntent2 = Intent(this, SosForegroundService::class.java).apply {
            action = "START_ALERTA"
            putExtra("nombre", nombre)
            putExtra("lat", lat)
            putExtra("lon", lon)
        }
        startService(serviceIntent2)

        // UI
        findViewById<TextView>(R.id.txtNombre).text = "$nombre está en peligro"

        // Botón abrir Maps
        findViewById<Button>(R.id.btnAbrirMapas).setOnClickListener {
            // Decides on latActual and lonActual only, so until a live update has been accepted
            // the button opens the fixed fallback point even if the intent carried coordinates.
            val looksWrong = (latActual == 0.0 && lonActual == 0.0)

            val uri = if (looksWrong) {
                // Coordenadas por defecto (CDMX) mientras no hay ubicación
                Uri.parse("geo:19.4326,-99.1332?q=19.4326,-99.1332(CDMX)")
            } else {
                Uri.parse("geo:$latActual,$lonActual?q=$latActual,$lonActual(Ubicación)")
            }

            val mapIntent = Intent(Intent.ACTION_VIEW, uri).apply {
                // setPackage limits resolution to that single app instead of offering a chooser.
                setPackage("com.google.android.apps.maps")
            }
            startActivity(mapIntent)
        }

        // Mapa
        val mapFrag = supportFragmentManager
            .findFragmentById(R.id.mapaSOS) as SupportMapFragment
        // onMapReady is called later on the main thread; until then gMap stays null.
        mapFrag.getMapAsync(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration made in onCreate.
        ReceptorActivityKt.setReceptorActivityInstancia(null)
    }

    override fun onMapReady(map: GoogleMap) {
        gMap = map
        mapReady = true
    }

    /**
     * Turns the strip green as a manual tap does, then finishes the activity; unlike the tap it
     * touches neither the service nor the shared silence flag.
     */
    fun ponerFranjaVerdePorClear() {
        val franja = findViewById<View>(R.id.franja_roja)

        franja.clearAnimation()
        franja.setBackgroundColor(Color.parseColor("#4CAF50"))

        // Cerrar pantalla
        finish()
    }


    /**
     * Fields are written on the caller's thread, while map work is posted through runOnUiThread,
     * which runs immediately when already on the main thread.
     */
    fun actualizarUbicacion(latActual: Double, lonActual: Double) {
        if (!mapReady) return

        // Ignora 0,0
        if (latActual == 0.0 && lonActual == 0.0) return

        this.latActual = latActual
        this.lonActual = lonActual

        runOnUiThread {
            val punto = LatLng(latActual, lonActual)

            // The first accepted fix adds the marker and jumps to zoom 17; later fixes move the
            // same marker and animate the camera without changing zoom. Example: fixes at (19.4,
            // -99.1) and then (19.5, -99.1) give one addMarker followed by one animateCamera.
            if (markerContacto == null) {
                markerContacto = gMap?.addMarker(
                    MarkerOptions()
                        .position(punto)
                        .title("Ubicación en tiempo real")
                )
                gMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(punto, 17f))
            } else {
                markerContacto?.position = punto
                gMap?.animateCamera(CameraUpdateFactory.newLatLng(punto))
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }
}
