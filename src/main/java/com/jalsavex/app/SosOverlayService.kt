/*
 * Adds one top-anchored overlay view when an alert starts. The view is removed only when the
 * service is destroyed.
 */
package com.jalsavex.app

import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.IBinder
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

/**
 * Shows the SOS strip over other apps while an alert is on, when the user allows overlays. The
 * strip goes when the service stops.
 */
class SosOverlayService : Service() {

    private var franja: View? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // All three checks must pass, or nothing is shown: the action, no strip already added (so
        // a repeated alert never stacks a second view), and overlay permission.
        if (intent?.action == "START_ALERTA" && franja == null && Settings.canDrawOverlays(this)) {
            // The view spans the full width, is as tall as its content and is not focusable. Key
            // input therefore still reaches the app underneath.
            val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            )
            params.gravity = Gravity.TOP
            franja = LayoutInflater.from(this).inflate(R.layout.overlay_sos, null)
            (getSystemService(WINDOW_SERVICE) as WindowManager).addView(franja, params)
        }
        // The system will not recreate this service after a kill, so the strip never comes back
        // without a new START_ALERTA.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // This only runs if a strip was actually added. Resetting to null lets a later start add
        // one again.
        franja?.let { (getSystemService(WINDOW_SERVICE) as WindowManager).removeView(it) }
        franja = null
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
