/*
 * Acts as a pass-through entry point: it shows a long toast, forwards the ACTIVAR_SOS action to
 * MainActivity and finishes at once, so it leaves no screen of its own.
 */
package com.jalsavex.app;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

// Opens MainActivity with the SOS activation action and closes itself.
public final class VoiceSosActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(this, "VoiceSosActivity ABIERTA", 1).show();

        Intent intent = new Intent(this, MainActivity.class);
        intent.setAction("com.jalsavex.app.ACTIVAR_SOS");

        // CLEAR_TOP removes any activities above an existing MainActivity in the task rather than
        // stacking them under a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        finish();
    }
}
