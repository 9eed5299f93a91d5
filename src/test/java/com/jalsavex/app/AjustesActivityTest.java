/*
 * Drives the settings screen end to end against the test Server. open registers a user, backdates
 * the account, logs in and seeds the session keys in the botonSOS_prefs file. Only then does it
 * launch AjustesActivity, so the screen's first loads see that user. Work that goes through the
 * server finishes later, so checks on text, toasts and started activities poll through
 * Server.await. Local actions such as the phone field and the switches are checked at once.
 */
package com.jalsavex.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AjustesActivityTest {
    /**
     * Keys that open seeds and that every logout path must remove.
     */
    static final String[] SESSION = {"token", "userId", "nombre", "alias", "correoUser", "role", "contactoId"};
    SharedPreferences prefs;
    String correo, userId;

    @Before
    public void setUp() throws Exception {
        Server.start();
        // The same file the activity's contact, phone, switch and history settings are read from
        // and written to.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("botonSOS_prefs", 0);
    }

    /**
     * Login body with the fixed password these tests log in with.
     */
    static String login(String correo) throws Exception {
        return new JSONObject().put("correo", correo).put("password", "clave1").toString();
    }

    /** Registers and logs in a user (backdated by dias), then opens the settings as that user. */
    AjustesActivity open(String nombre, String plan, int dias) throws Exception {
        correo = Server.register(nombre, plan);
        // Shifts the account's start back by dias days, which decides the trial state shown on
        // screen.
        Server.call("/test/backdate", new JSONObject().put("correo", correo).put("dias", dias).toString());
        userId = String.valueOf(Server.call("/auth/login", login(correo)).getJSONObject("user").getInt("id"));
        SharedPreferences.Editor e = prefs.edit();
        // Each key first holds its own name, so a seeded value stays recognisable later, such as
        // contactoId still being "contactoId" after a failed save.
        for (String k : SESSION) e.putString(k, k);
        // commit writes synchronously, so the values are in place before the activity is built.
        e.putString("userId", userId).putString("correoUser", correo).commit();
        // setup runs create, start and resume, which starts the screen's loading.
        return Robolectric.buildActivity(AjustesActivity.class).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void awaitToast(String text) throws Exception {
        Server.await(() -> ShadowToast.showedToast(text));
    }

    @Test
    public void showsUserDataAndPlanAndSavesShowsAndDeletesTheContact() throws Exception {
        String beto = Server.register("Beto", "solo_receptor");
        AjustesActivity a = open("Ana", "emi-recep", 2);
        // Backdated by 2 days, the account shows 5 days of trial left.
        Server.await(() -> text(a, R.id.txtEstado).equals("Prueba gratuita: 5 días restantes"));
        Server.await(() -> text(a, R.id.txtNombre).equals("Ana"));
        assertEquals("AnaA|Plan: emi-recep", text(a, R.id.txtAlias) + "|" + text(a, R.id.txtPlan));
        assertTrue(shadowOf((View) a.findViewById(R.id.btnGuardarContacto)).getOnClickListener() instanceof AjustesClickListener);

        EditText input = a.findViewById(R.id.inputNuevoContacto);
        // The nanoTime suffix keeps this address unregistered across runs.
        input.setText("nadie" + System.nanoTime() + "@correo.mx");
        a.findViewById(R.id.btnGuardarContacto).performClick();
        awaitToast("Correo no encontrado");
        // A failed lookup leaves the seeded contact id untouched.
        assertEquals("contactoId", prefs.getString("contactoId", null));

        // register returned Beto's address, which the server can resolve.
        input.setText(beto);
        a.findViewById(R.id.btnGuardarContacto).performClick();
        awaitToast("Contacto guardado");
        String shown = "Contacto: Beto (" + beto + ")";
        Server.await(() -> text(a, R.id.txtContactoActual).equals(shown));
        ((TextView) a.findViewById(R.id.txtContactoActual)).setText("");
        // Tapping the cleared label shows that the contact is fetched again rather than left as it
        // was displayed.
        a.findViewById(R.id.txtContactoActual).performClick();
        Server.await(() -> text(a, R.id.txtContactoActual).equals(shown));

        a.findViewById(R.id.btnBorrarContacto).performClick();
        awaitToast("Contacto eliminado");
        assertEquals("Sin contacto asignado", text(a, R.id.txtContactoActual));
        // Deleting removes the stored id, and the server's contact list is empty too.
        assertNull(prefs.getString("contactoId", null));
        assertEquals("Sin contactos", Server.call("/contactos/ver", "{\"userId\":" + userId + "}").getString("error"));
    }

    @Test
    public void phoneAndSwitchesAreSavedAndRestoredOnReopen() throws Exception {
        AjustesActivity a = open("Caro", "emi-recep", 0);
        a.findViewById(R.id.btnGuardarTelefonoContacto).performClick();
        // An empty field only shows a toast and stores nothing.
        assertEquals("Ingresa un teléfono", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.contains("telefonoContacto"));
        ((EditText) a.findViewById(R.id.etTelefonoContacto)).setText(" 5512345678 ");
        a.findViewById(R.id.btnGuardarTelefonoContacto).performClick();
        // The number is stored trimmed.
        assertEquals("5512345678", prefs.getString("telefonoContacto", null));

        int[] ids = {R.id.switchSonido, R.id.switchVibracion, R.id.switchUbicacion, R.id.switchGrabacion,
                R.id.switchShake, R.id.switchFloatingEnabled, R.id.switchFloatingPro, R.id.switchFloatingPulse, R.id.switchWidgetPro};
        StringBuilder before = new StringBuilder();
        for (int id : ids) before.append(((CompoundButton) a.findViewById(id)).isChecked() ? 1 : 0);
        // Defaults follow the order of ids: sound, vibration, location and recording are on, and
        // the rest are off.
        assertEquals("111100000", before.toString());
        for (int id : new int[]{R.id.switchSonido, R.id.switchGrabacion, R.id.switchShake, R.id.switchWidgetPro}) {
            a.findViewById(id).performClick();
        }
        assertFalse(prefs.getBoolean("switchSonido", true));
        // Shake's default of false means a true result can only come from the stored click.
        assertTrue(prefs.getBoolean("switchVibracion", true) && prefs.getBoolean("switchShake", false));

        // A fresh instance must rebuild every switch and the phone field from the stored settings.
        Activity again = Robolectric.buildActivity(AjustesActivity.class).setup().get();
        StringBuilder after = new StringBuilder();
        for (int id : ids) after.append(((CompoundButton) again.findViewById(id)).isChecked() ? 1 : 0);
        // Each click flipped its switch: sound and recording are now off, and shake and widgetPro
        // are on.
        assertEquals("011010001", after.toString());
        assertEquals("5512345678", text(again, R.id.etTelefonoContacto));
    }

    void assertLoggedOut(Activity a) {
        // Logging out must start the login screen in a cleared task and finish this screen.
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertTrue(a.isFinishing());
        // The key is passed as the failure message, naming whichever session key survived.
        for (String k : SESSION) assertFalse(k, prefs.contains(k));
    }

    @Test
    public void logOutAndDeleteAccountClearTheSessionAndDeleteRemovesTheUser() throws Exception {
        // Stored before logging in so the test can show that logout keeps non-session data.
        prefs.edit().putString("telefonoContacto", "55").commit();
        AjustesActivity a = open("Dani", "emi-recep", 0);
        a.findViewById(R.id.btnCerrarSesion).performClick();
        assertLoggedOut(a);
        assertEquals("55", prefs.getString("telefonoContacto", null));

        AjustesActivity b = open("Eli", "emi-recep", 0);
        b.findViewById(R.id.btnEliminarCuenta).performClick();
        // Deleting the account goes through the server, so the test waits for the screen to
        // finish.
        Server.await(b::isFinishing);
        assertTrue(ShadowToast.showedToast("Cuenta eliminada"));
        assertLoggedOut(b);
        // Logging in again with the deleted user's address now fails.
        assertEquals("Correo no encontrado", Server.call("/auth/login", login(correo)).getString("error"));
    }

    String started(Activity a, int id) {
        a.findViewById(id).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        // Explicit intents are reported by class name, others by action and data URI.
        return i.getComponent() != null ? i.getComponent().getClassName() : i.getAction() + " " + i.getDataString();
    }

    @Test
    public void buttonsOpenTheirScreensAndTheAlertHistory() throws Exception {
        AjustesActivity a = open("Fer", "emi-recep", 0);
        String p = "com.jalsavex.app.";
        assertEquals(p + "PlanesActivity", started(a, R.id.btnCambiarPlan));
        assertEquals(p + "FotosActivity", started(a, R.id.btnVerFotosSOS));
        assertEquals(p + "HistorialAudioActivity", started(a, R.id.btnReproducirAudioSOS));
        assertEquals("android.intent.action.VIEW https://alerts.example/soporte", started(a, R.id.btnAyudaSoporte));
        a.findViewById(R.id.txtNombre).performClick();
        Intent reset = shadowOf(a).getNextStartedActivity();
        assertEquals(p + "ResetPasswordActivity", reset.getComponent().getClassName());
        // The reset screen gets the logged-in user's id as an int extra.
        assertEquals(Integer.parseInt(userId), reset.getIntExtra("userId", 0));

        a.findViewById(R.id.txtSuscripcion).performClick();
        // This intent starts later, so the test polls for it before reading it.
        Server.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pago = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pago.getAction());
        // The email is URI-encoded in the query, so @ appears as %40.
        assertEquals("https://alerts.example/precios?modo=pago&email=" + Uri.encode(correo), pago.getDataString());

        // History is stored as a JSON array string, and the dialog shows one entry per line.
        prefs.edit().putString("historialAlertas", "[\"Alerta de Ana 10:00\",\"Alerta enviada 11:00\"]").commit();
        assertEquals("Historial de alertas|Alerta de Ana 10:00\nAlerta enviada 11:00", history(a));
        a.findViewById(R.id.btnBorrarHistorial).performClick();
        assertEquals("Historial de alertas|Sin alertas", history(a));

        a.findViewById(R.id.btnVolverLogin).performClick();
        assertTrue(a.isFinishing());
    }

    static String history(Activity a) {
        a.findViewById(R.id.btnVerHistorial).performClick();
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        return ((TextView) d.findViewById(R.id.tvHistorialTitulo)).getText() + "|" + ((TextView) d.findViewById(R.id.tvHistorialTexto)).getText();
    }

    @Test
    public void anEndedTrialLandsOnTheWallButAFreePlanNever() throws Exception {
        AjustesActivity free = open("Gus", "solo_receptor", 30);
        // A free plan shows its own status even 30 days back and starts no other screen.
        Server.await(() -> text(free, R.id.txtEstado).equals("Plan gratuito"));
        assertNull(shadowOf(free).getNextStartedActivity());

        // Backdated 7 days, the trial has ended, so the screen opens the subscription wall and
        // finishes.
        AjustesActivity a = open("Hugo", "emi-recep", 7);
        Server.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent wall = shadowOf(a).getNextStartedActivity();
        assertEquals(SuscripcionActivity.class.getName(), wall.getComponent().getClassName());
        assertTrue(a.isFinishing());

        SuscripcionActivity s = Robolectric.buildActivity(SuscripcionActivity.class, wall).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) s.findViewById(android.R.id.content)).getChildAt(0);
        // Child 3 of the wall's root opens the payment page for this user.
        root.getChildAt(3).performClick();
        Intent page = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://alerts.example/precios?modo=pago&email=" + Uri.encode(correo), page.getDataString());
        // Back is ignored on the wall, so only the logout child at index 4 leaves it.
        s.onBackPressed();
        assertFalse(s.isFinishing());
        root.getChildAt(4).performClick();
        assertLoggedOut(s);
    }
}
