package com.jalsavex.app

import android.content.SharedPreferences
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Toast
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

        @JvmStatic
        fun onSaveMessageClick(input: EditText, activity: AjustesActivity, prefs: SharedPreferences, v: View) {
            val telefono = input.text.toString().trim()
            if (telefono.isNotBlank()) {
                prefs.edit().putString("telefonoContacto", telefono).apply()
                Toast.makeText(activity, "Teléfono guardado", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(activity, "Ingresa un teléfono", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
