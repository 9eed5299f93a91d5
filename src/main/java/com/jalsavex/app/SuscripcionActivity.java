/*
 * Builds the trial-ended screen entirely in code, with no layout resource: onCreate stacks a lock
 * icon, a title, a price message and two buttons in a centered vertical column. Each button gets a
 * SuscripcionClickListener built with this activity and a code, 0 for the plans button and 1 for
 * log out. The public static bridges forward to the private handlers. One handler opens the
 * pricing web page with the stored email, and the other clears the stored session keys and
 * restarts at LoginActivity in a fresh task.
 */
package com.jalsavex.app;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

// Shown when the free trial has ended; back navigation is blocked.
public final class SuscripcionActivity extends AppCompatActivity {

    /**
     * Static bridges used by SuscripcionClickListener.
     */
    public static void openPlans(SuscripcionActivity activity, View v) {
        // The handlers are private, so the bridges are the only way code outside this class can
        // reach them.
        activity.openPricingPage(v);
    }

    public static void logOut(SuscripcionActivity activity, View v) {
        activity.clearSessionAndGoToLogin(v);
    }

    private final void clearSessionAndGoToLogin(View view) {
        // Mode 0 is MODE_PRIVATE. Only these seven keys are removed, so any other values in
        // botonSOS_prefs survive logout. apply() updates the in-memory preferences at once and
        // writes to disk in the background.
        getSharedPreferences("botonSOS_prefs", 0)
                .edit()
                .remove("token")
                .remove("userId")
                .remove("nombre")
                .remove("alias")
                .remove("correoUser")
                .remove("role")
                .remove("contactoId")
                .apply();
        Intent intent = new Intent(this, (Class<?>) LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK discards the whole current task, so Back from
        // LoginActivity cannot return to this screen or to anything that was under it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private final void openPricingPage(View view) {
        String correo = getSharedPreferences("botonSOS_prefs", 0).getString("correoUser", "");
        // getString is declared nullable, so a null result falls back to an empty email, which
        // yields a URL ending in "&email=" with no value.
        if (correo == null) correo = "";
        startActivity(new Intent("android.intent.action.VIEW",
                Uri.parse("https://alerts.example/precios?modo=pago&email=" + Uri.encode(correo))));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // 17 is Gravity.CENTER (CENTER_HORIZONTAL 1 | CENTER_VERTICAL 16).
        root.setGravity(17);
        root.setBackgroundColor(-16118246); // color #0A0E1A
        // Padding and the margins below are raw pixels, not dp.
        root.setPadding(48, 48, 48, 48);

        // 🔒
        TextView lockIcon = new TextView(this);
        lockIcon.setText("🔒");
        lockIcon.setTextSize(64.0f);
        lockIcon.setGravity(17);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row spans the full width and takes
        // only the height it needs.
        LinearLayout.LayoutParams lockParams = new LinearLayout.LayoutParams(-1, -2);
        lockParams.bottomMargin = 32;
        lockIcon.setLayoutParams(lockParams);

        // Título
        TextView txtTitle = new TextView(this);
        txtTitle.setText("Tu prueba gratuita ha terminado");
        txtTitle.setTextSize(22.0f);
        // -1 is 0xFFFFFFFF, which is opaque white.
        txtTitle.setTextColor(-1);
        txtTitle.setGravity(17);
        txtTitle.setTypeface(Typeface.DEFAULT_BOLD);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-1, -2);
        titleParams.bottomMargin = 16;
        txtTitle.setLayoutParams(titleParams);

        // Mensaje
        TextView txtMsg = new TextView(this);
        txtMsg.setText("Activa tu plan por solo $15 MXN/mes para seguir protegiendo a tu familia con Botón SOS.");
        txtMsg.setTextSize(15.0f);
        txtMsg.setTextColor(-3355444); // color #CCCCCC
        txtMsg.setGravity(17);
        LinearLayout.LayoutParams msgParams = new LinearLayout.LayoutParams(-1, -2);
        msgParams.bottomMargin = 40;
        txtMsg.setLayoutParams(msgParams);

        // Botón primario
        Button btnPlans = new Button(this);
        btnPlans.setText("Ver planes — desde $15/mes");
        btnPlans.setTextSize(16.0f);
        btnPlans.setTextColor(-1);
        btnPlans.setBackgroundColor(-52912); // color #FF3150
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(-1, -2);
        btnParams.bottomMargin = 16;
        btnPlans.setLayoutParams(btnParams);
        // Code 0 marks the plans button for SuscripcionClickListener.
        btnPlans.setOnClickListener(new SuscripcionClickListener(this, 0));

        // Botón secundario
        Button btnLogout = new Button(this);
        btnLogout.setText("Cerrar sesión");
        btnLogout.setTextSize(14.0f);
        btnLogout.setTextColor(-5592406); // color #AAAAAA
        // 0 is fully transparent, so this button shows only its gray text.
        btnLogout.setBackgroundColor(0);
        btnLogout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        // Code 1 marks the log-out button.
        btnLogout.setOnClickListener(new SuscripcionClickListener(this, 1));

        // The order of the addView calls sets the top-to-bottom order on screen.
        root.addView(lockIcon);
        root.addView(txtTitle);
        root.addView(txtMsg);
        root.addView(btnPlans);
        root.addView(btnLogout);
        setContentView(root);
    }

    /**
     * Not calling super keeps the default behavior, which would finish this activity, from
     * running.
     */
    @Override
    public void onBackPressed() {
    }
}
