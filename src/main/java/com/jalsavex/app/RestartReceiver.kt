/*
 * Starts the SOS foreground service whenever any broadcast reaches this receiver, ignoring the
 * intent's action and extras.
 */
package com.jalsavex.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class RestartReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val i = Intent(context, SosForegroundService::class.java)
        context.startForegroundService(i)
    }
}
