package com.jalsavex.app

import android.content.SharedPreferences
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity

/**
 * The settings screen.
 */
class AjustesActivity : AppCompatActivity() {

    companion object {
        /** Saves a switch under the name of its view id. */
        @JvmStatic
        fun saveSwitchPreference(prefs: SharedPreferences, button: CompoundButton, isChecked: Boolean) {
            prefs.edit().putBoolean(button.resources.getResourceEntryName(button.id), isChecked).apply()
        }
    }
}
