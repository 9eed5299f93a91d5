/*
 * Drives the sign-in, registration, recovery and password-change screens under Robolectric against
 * the backend that Server.start brings up on port 443. Each test types into fields, clicks a
 * button, then polls with Server.await until a toast, a field error, a started activity or backend
 * state shows the outcome. Tests that need an account register their own, with a nanoTime-based
 * e-mail, so runs never collide on an existing user. What a login stores is read back from the
 * app's preferences file.
 */
package com.jalsavex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Login assertions read keys such as nombre, role, userId and token from this file, and
     * rememberedSessionGoesStraightToMain seeds it before the screen opens.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("botonSOS_prefs", Context.MODE_PRIVATE);

    @Before
    public void setUp() throws Exception {
        Server.start();
        // A new ANDROID_ID per test gives the login a device id no earlier test has registered, so
        // the devices map in /test/estado can be matched to this run.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev-" + System.nanoTime());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static CharSequence error(Activity activity, int id) {
        // Null while the field has no error, which the String.valueOf calls in callers turn into
        // "null" so polling simply keeps waiting.
        return ((EditText) activity.findViewById(id)).getError();
    }

    private static void awaitToast(String text) throws InterruptedException {
        Server.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Intent awaitStart(Activity activity) throws InterruptedException {
        // Peek does not consume the intent, so polling can repeat; the get that follows removes it
        // and returns it.
        Server.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Returns right after the click without waiting, so callers either poll for server answers or
     * read errors that local checks set during the click.
     */
    private static LoginActivity login(String correo, String password) {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        type(activity, R.id.inputCorreo, correo);
        type(activity, R.id.inputPassword, password);
        activity.findViewById(R.id.btnLogin).performClick();
        return activity;
    }

    @Test
    public void loginSavesTheSessionRegistersTheDeviceAndSendsTheToken() throws Exception {
        // Server.register maps any plan other than solo_receptor to rol emisor, which is why role
        // is expected to be emisor below.
        String correo = Server.register("Ana", "emi-recep");
        String deviceId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        LoginActivity activity = login(correo, "clave1");
        assertEquals(MainActivity.class.getName(), awaitStart(activity).getComponent().getClassName());
        assertEquals("Ana", prefs.getString("nombre", null));
        assertEquals("AnaA", prefs.getString("alias", null));
        assertEquals(correo, prefs.getString("correoUser", null));
        assertEquals("emisor", prefs.getString("role", null));
        String userId = prefs.getString("userId", null);
        // Device registration and token upload finish after MainActivity starts, so the backend
        // state is polled until devices maps deviceId to userId and tokens maps correo to the
        // stored token_fcm; a BooleanSupplier cannot throw checked exceptions, hence the wrapping.
        Server.await(() -> {
            try {
                JSONObject estado = Server.call("/test/estado", null);
                return userId.equals(estado.getJSONObject("devices").optString(deviceId))
                        && prefs.getString("token_fcm", "-").equals(estado.getJSONObject("tokens").optString(correo));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // The default "" makes a missing token fail this check as well as an empty one.
        assertTrue(prefs.getString("token", "").length() > 0);
    }

    @Test
    public void loginReportsTheServerAnswersAndChecksLocally() throws Exception {
        String correo = Server.register("Beto", "emi-recep");
        // A nanoTime-based address that was never registered, so the server answers that the
        // account does not exist.
        LoginActivity unknown = login("nadie" + System.nanoTime() + "@correo.mx", "clave1");
        Server.await(() -> "La cuenta no existe".equals(String.valueOf(error(unknown, R.id.inputCorreo))));
        LoginActivity wrong = Robolectric.setupActivity(LoginActivity.class);
        ((CheckBox) wrong.findViewById(R.id.checkRecordar)).setChecked(true);
        type(wrong, R.id.inputCorreo, correo);
        type(wrong, R.id.inputPassword, "otra");
        wrong.findViewById(R.id.btnLogin).performClick();
        Server.await(() -> "Contraseña incorrecta".equals(String.valueOf(error(wrong, R.id.inputPassword))));
        assertEquals(correo, prefs.getString("correo", null)); // remembered: the e-mail, never the password
        assertNull(prefs.getString("password", null));

        // These three cases are rejected locally, so the error is already on the field when login
        // returns and nothing is awaited; each call opens a new LoginActivity.
        assertEquals("Ingresa tu correo", error(login("", "x"), R.id.inputCorreo).toString());
        assertEquals("Correo inválido", error(login("beto", "x"), R.id.inputCorreo).toString());
        assertEquals("Ingresa tu contraseña", error(login(correo, ""), R.id.inputPassword).toString());
        // The wrong-password attempt must not have opened any screen.
        assertNull(shadowOf(wrong).getNextStartedActivity());
    }

    @Test
    public void rememberedSessionGoesStraightToMain() {
        // Only recordar and a token are seeded; with both set, the login screen forwards before
        // any input.
        prefs.edit().putBoolean("recordar", true).putString("token", "t").apply();
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // New task plus clear task leaves MainActivity alone on the back stack, so back does not
        // return to login.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
    }

    @Test
    public void registerCreatesTheAccountWithItsRoleOnce() throws Exception {
        String correo = "caro" + System.nanoTime() + "@correo.mx";
        RegisterActivity activity = Robolectric.setupActivity(RegisterActivity.class);
        // An empty form is rejected synchronously with a toast, before any request.
        activity.findViewById(R.id.btnRegistrar).performClick();
        assertEquals("Completa todos los campos", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.inputNombre, "Caro");
        type(activity, R.id.inputAlias, "C");
        type(activity, R.id.inputCorreoReg, correo);
        type(activity, R.id.inputPasswordReg, "clave1");
        // Choosing the receptor radio is checked below through the role the server returns on
        // login.
        activity.findViewById(R.id.radioReceptor).performClick();
        activity.findViewById(R.id.btnRegistrar).performClick();
        assertEquals(LoginActivity.class.getName(), awaitStart(activity).getComponent().getClassName());
        // The e-mail holds only letters, digits, @ and dots, so building the JSON by concatenation
        // needs no escaping.
        JSONObject user = Server.call("/auth/login", "{\"correo\":\"" + correo + "\",\"password\":\"clave1\"}");
        assertEquals("receptor", user.getJSONObject("user").getString("role"));

        // Same e-mail as the account just created, other fields "x", so the server refuses it as a
        // duplicate.
        RegisterActivity again = Robolectric.setupActivity(RegisterActivity.class);
        for (int id : new int[]{R.id.inputNombre, R.id.inputAlias, R.id.inputCorreoReg, R.id.inputPasswordReg}) {
            type(again, id, id == R.id.inputCorreoReg ? correo : "x");
        }
        again.findViewById(R.id.btnRegistrar).performClick();
        awaitToast("Este correo ya está registrado");
    }

    @Test
    public void recoverSendsTheLinkOnlyForAKnownEmail() throws Exception {
        String correo = Server.register("Dani", "emi-recep");
        RecoverActivity activity = Robolectric.setupActivity(RecoverActivity.class);
        TextView button = activity.findViewById(R.id.btnEnviarRecuperar);
        button.performClick();
        assertEquals("Ingresa tu correo", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.inputCorreoRecuperar, correo);
        button.performClick();
        // The button text turns to ENVIADO only after the server accepts the address.
        Server.await(() -> "ENVIADO".contentEquals(button.getText()));
        // Prefixing x yields an address that is not registered.
        type(activity, R.id.inputCorreoRecuperar, "x" + correo);
        button.performClick();
        awaitToast("Correo no encontrado");
        // After the failure the button is back to ENVIAR, so the user can send again.
        assertEquals("ENVIAR", button.getText().toString());
    }

    @Test
    public void changePasswordNeedsTheUserTheCurrentPasswordAndAMatch() throws Exception {
        // Without a userId extra the screen finishes itself during setup and shows the toast
        // checked next.
        assertTrue(Robolectric.setupActivity(ResetPasswordActivity.class).isFinishing());
        assertEquals("Error interno: usuario inválido", ShadowToast.getTextOfLatestToast());

        String correo = Server.register("Eva", "emi-recep");
        int userId = Server.call("/auth/login", "{\"correo\":\"" + correo + "\",\"password\":\"clave1\"}").getJSONObject("user").getInt("id");
        Intent intent = new Intent(app, ResetPasswordActivity.class).putExtra("userId", userId);
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
        type(activity, R.id.inputActual, "mala");
        type(activity, R.id.inputNueva, "nueva1");
        type(activity, R.id.inputConfirmar, "otra");
        activity.findViewById(R.id.btnCambiarPassword).performClick();
        // The mismatch is caught locally before any request, so no await is needed.
        assertEquals("Las contraseñas no coinciden", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.inputConfirmar, "nueva1");
        activity.findViewById(R.id.btnCambiarPassword).performClick();
        // This one needs the server, which rejects the current password "mala".
        awaitToast("Contraseña actual incorrecta");
        type(activity, R.id.inputActual, "clave1");
        activity.findViewById(R.id.btnCambiarPassword).performClick();
        assertEquals(LoginActivity.class.getName(), awaitStart(activity).getComponent().getClassName());
        // The account now logs in with the new password.
        assertTrue(Server.call("/auth/login", "{\"correo\":\"" + correo + "\",\"password\":\"nueva1\"}").getBoolean("ok"));
    }
}
