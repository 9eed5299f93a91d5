/*
 * Shows a two-tab price screen where one of two plans is selected at a time, fills in that plan's
 * texts and tab styling, and opens a web page for the chosen plan. The selection lives in
 * planActual, which seleccionarMensual and seleccionarAnual each set together with every label, so
 * the page link carries the plan currently on screen. The companion functions forward to those
 * private methods and to finish. This gives code outside the class static entry points that take
 * the activity as an argument.
 */
package com.jalsavex.app

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class PlanesActivity : AppCompatActivity() {

    private lateinit var tabMensual: TextView
    private lateinit var tabAnual: TextView
    private lateinit var txtTituloPlan: TextView
    private lateinit var txtPrecio: TextView
    private lateinit var txtDetalle1: TextView
    private lateinit var txtDetalle2: TextView
    private lateinit var txtDetalle3: TextView
    private lateinit var txtDetalle4: TextView
    private lateinit var btnElegirPlan: Button

    /**
     * Plan key appended as the plan query parameter of the link built in onCreate; only the two
     * literals written by the selection methods are ever stored here.
     */
    private var planActual: String = "mensual"

    /**
     * Background for the selected tab; the selection methods pair it with alpha 1 for that tab and
     * 0.25 for the other.
     */
    private val COLOR_TAB_ACTIVO = Color.parseColor("#2C3E50")
    private val COLOR_TAB_INACTIVO = Color.parseColor("#34495E")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_planes)

        tabMensual = findViewById(R.id.tabMensual)
        tabAnual = findViewById(R.id.tabAnual)
        txtTituloPlan = findViewById(R.id.txtTituloPlan)
        txtPrecio = findViewById(R.id.txtPrecio)
        txtDetalle1 = findViewById(R.id.txtDetalle1)
        txtDetalle2 = findViewById(R.id.txtDetalle2)
        txtDetalle3 = findViewById(R.id.txtDetalle3)
        txtDetalle4 = findViewById(R.id.txtDetalle4)
        btnElegirPlan = findViewById(R.id.btnElegirPlan)
        val btnRegresarPlanes = findViewById<Button>(R.id.btnRegresarPlanes)

        // Must run after every lookup above because it writes into all of these views; it also
        // makes monthly the selection each time the activity is created.
        seleccionarMensual()

        tabMensual.setOnClickListener(PlanesClickListener(this, 0))
        tabAnual.setOnClickListener(PlanesClickListener(this, 1))
        // The link is built at click time, so it reflects whichever tab was last selected rather
        // than the state when the listener was attached.
        btnElegirPlan.setOnClickListener { abrirUrl("https://alerts.example/precios?plan=$planActual") }

        btnRegresarPlanes.setOnClickListener(PlanesClickListener(this, 2))
    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW for it.
     */
    private fun abrirUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Sets the plan key, swaps tab colour and opacity, and rewrites all six texts;
     * seleccionarAnual writes the same views, so the screen never mixes texts from both plans.
     */
    private fun seleccionarMensual() {
        planActual = "mensual"
        tabMensual.setBackgroundColor(COLOR_TAB_ACTIVO)
        tabAnual.setBackgroundColor(COLOR_TAB_INACTIVO)
        tabMensual.alpha = 1f
        tabAnual.alpha = 0.25f
        txtTituloPlan.text = "Plan Mensual"
        txtPrecio.text = "MXN $10 / mes"
        txtDetalle1.text = "✅ Acceso completo al Botón SOS"
        txtDetalle2.text = "🚨 Alertas ilimitadas 24/7"
        txtDetalle3.text = "📧 Soporte básico por correo"
        txtDetalle4.text = "🌎 Pagas poco y tu banco convierte a tu moneda local"
        btnElegirPlan.text = "Continuar con plan mensual"
    }

    private fun seleccionarAnual() {
        planActual = "anual"
        tabMensual.setBackgroundColor(COLOR_TAB_INACTIVO)
        tabAnual.setBackgroundColor(COLOR_TAB_ACTIVO)
        tabMensual.alpha = 0.25f
        tabAnual.alpha = 1f
        txtTituloPlan.text = "Plan Anual"
        txtPrecio.text = "MXN $99 / año"
        txtDetalle1.text = "💎 Acceso completo todo el año"
        txtDetalle2.text = "💰 Pagas 10 meses y recibes 12"
        txtDetalle3.text = "🚀 Ahorro frente al plan mensual"
        txtDetalle4.text = "🌎 Precio ultra bajo, tu banco convierte a tu moneda local"
        btnElegirPlan.text = "Continuar con plan anual"
    }

    companion object {
        @JvmStatic
        fun onTabMensualClick(activity: PlanesActivity, v: View) = activity.seleccionarMensual()

        @JvmStatic
        fun onTabAnualClick(activity: PlanesActivity, v: View) = activity.seleccionarAnual()

        @JvmStatic
        fun onBackClick(activity: PlanesActivity, v: View) = activity.finish()
    }
}
