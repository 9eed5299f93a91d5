/*
 * A WorkManager job that checks whether the SOS foreground service has a live instance and, if
 * not, starts it with the action REINICIAR.
 */
package com.jalsavex.app

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters

class ReviveWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        Log.e("REVIVE", "Revisando si el servicio sigue vivo...")

        // A null instance is taken to mean the service is no longer running.
        if (SosForegroundServiceKt.getSosForegroundServiceInstancia() == null) {
            Log.e("REVIVE", "❗ Servicio muerto → Reviviendo...")
            val i = Intent(applicationContext, SosForegroundService::class.java)
            i.action = "REINICIAR"
            // Errors from starting the service are dropped, and the job still reports success.
            try { applicationContext.startForegroundService(i) } catch (_: Exception) {}
        }

        return Result.success()
    }
}
