/*
 * Tests MainActivity end to end against the test server, with users, contacts and the signed-in
 * user kept in the "botonSOS_prefs" preferences. session() registers and logs in a user the way
 * the login screen does, optionally saves a contact for it, and writes the user id and names into
 * the preferences that MainActivity reads. sosReady() grants location and audio permissions and
 * simulates a GPS fix before building the activity. Each test sets its own device id, so server
 * records keyed by device stay apart. The tests cover the SOS countdown, alert, audio and photo
 * upload, the failure paths, voice-triggered SOS across a recreate, the home screen's calls and
 * socket state, and the subscription wall.
 */
package com.jalsavex.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("botonSOS_prefs", Context.MODE_PRIVATE);
    private String deviceId;

    @Before
    public void setUp() throws Exception {
        Server.start();
        // A nanoTime suffix gives each test a distinct device id, so estadoHas can find this
        // test's pings.
        deviceId = "main-" + System.nanoTime();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
    }

    /** Logs a new user in as LoginActivity does and returns its id; with a contact when one is given. */
    private String session(String contactoCorreo) throws Exception {
        String correo = Server.register("Emi", "emi-recep");
        String userId = String.valueOf(Server.call("/auth/login", "{\"correo\":\"" + correo + "\",\"password\":\"clave1\"}")
                .getJSONObject("user").getInt("id"));
        // The contact is saved for the new user, which is what lets an SOS find someone to alert.
        if (contactoCorreo != null) {
            Server.call("/contactos/guardar", new JSONObject().put("userId", userId).put("correo", contactoCorreo).toString());
        }
        // The preferences are written before any activity is built, because MainActivity reads the
        // user from them at start.
        prefs.edit().putString("userId", userId).putString("nombre", "Emi").putString("alias", "EmiA").apply();
        return userId;
    }

    private static String text(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.btnSOS)).getText().toString();
    }

    private ActivityController<MainActivity> sosReady(Intent intent) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(19.5);
        fix.setLongitude(-99.2);
        // The fix is simulated before the activity exists, so its first location request already
        // has 19.5, -99.2 to report.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    private boolean estadoHas(String key, String text) {
        try {
            // Matches the text anywhere in the JSON of one server state key; the checked exception
            // is rethrown unchecked so this can run inside Server.await's lambda.
            return Server.call("/test/estado", null).get(key).toString().contains(text);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void sosCountsDownSendsTheAlertWithItsLocationRecordsAudioAndClears() throws Exception {
        String userId = session(Server.register("Rec", "solo_receptor"));
        // Turning on switchGrabacion makes the SOS record audio, which the second half of the test
        // uploads.
        prefs.edit().putBoolean("switchGrabacion", true).apply();
        // A photo already in fotos_sos is uploaded once the alert has gone out.
        File foto = new File(app.getFilesDir(), "fotos_sos/sos" + System.nanoTime() + ".jpg");
        foto.getParentFile().mkdirs();
        Files.write(foto.toPath(), new byte[]{4, 5});
        MainActivity activity = sosReady(new Intent(app, MainActivity.class)).get();
        activity.findViewById(R.id.btnSOS).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The countdown starts at 3 and drops by one each second, so after 1 s it reads 2 and
        // after 2 more the alert is sent.
        assertEquals("3", text(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2", text(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Server.await(() -> text(activity).equals("ALERTA ENVIADA"));
        // The stored alert carries the user id and the simulated latitude.
        assertTrue(estadoHas("alerts", "\"userId\":" + userId) && estadoHas("alerts", "19.5"));
        assertTrue(prefs.getString("historialAlertas", "").contains("Alerta enviada"));
        Server.await(() -> estadoHas("files", foto.getName()));

        // Writing bytes gives the recording content; the second press stops it, uploads it and
        // keeps a copy in the audio history folder.
        Files.write(activity.getArchivoAudio().toPath(), new byte[]{1, 2, 3});
        String audio = activity.getArchivoAudio().getName();
        activity.findViewById(R.id.btnSOS).performClick();
        Server.await(() -> text(activity).equals("SOS"));
        Server.await(() -> estadoHas("files", audio));
        assertTrue(new File(AudioHistorialHelper.INSTANCE.obtenerCarpetaAudios(app), audio).exists());
    }

    @Test
    public void sosStopsWithoutAContactOrWithoutLocationPermission() throws Exception {
        session(null);
        MainActivity activity = sosReady(new Intent(app, MainActivity.class)).get();
        activity.findViewById(R.id.btnSOS).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // With no contact the SOS stops with a toast after the countdown, and the button reads SOS
        // again.
        Server.await(() -> "❌ Agrega un contacto en Ajustes".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("SOS", text(activity));

        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.findViewById(R.id.btnSOS).performClick();
        // With location denied, pressing SOS asks again for both location and audio.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Request code 1 with a denial shows the location-denied toast.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("❌ Permiso de ubicación denegado", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void voiceSosOpensMainInSosModeOnceAndARecreatedScreenLeavesNothingRunning() throws Exception {
        session(Server.register("Rec", "solo_receptor"));
        // The voice activity only forwards an ACTIVAR_SOS intent to MainActivity, which starts the
        // countdown without any click.
        VoiceSosActivity voice = Robolectric.setupActivity(VoiceSosActivity.class);
        Intent open = shadowOf(voice).getNextStartedActivity();
        assertEquals("com.jalsavex.app.ACTIVAR_SOS", open.getAction());
        ActivityController<MainActivity> controller = sosReady(open);
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", text(main));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After the 3 s countdown, recording has started once an audio file exists.
        Server.await(() -> main.getArchivoAudio() != null);

        // Recreating gives a new instance showing SOS after 4 s; the old one has dropped its
        // recording and no location listener is left registered.
        MainActivity recreated = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("SOS", text(recreated));
        assertNull(main.getArchivoAudio());
        assertTrue(shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void mainScreenShowsTheUserCallsPingsAndFollowsTheSocket() throws Exception {
        session(null);
        prefs.edit().remove("telefonoContacto").apply();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // On first start the activity asks for notification permission only.
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals("Emi", ((TextView) activity.findViewById(R.id.txtNombreHome)).getText().toString());
        // The activity pings the server with this device id, and a connected socket hides the
        // no-internet banner.
        Server.await(() -> estadoHas("pings", deviceId));
        View sinInternet = activity.findViewById(R.id.txtSinInternet);
        Server.await(() -> activity.getSocket().connected() && sinInternet.getVisibility() == View.GONE);
        // A socket disconnect shows the banner again.
        activity.getSocket().disconnect();
        Server.await(() -> sinInternet.getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.btnLlamar911).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:911", call.getDataString());
        // Without a saved contact phone, the contact call shows a toast; once telefonoContacto is
        // set it dials that number.
        activity.findViewById(R.id.btnLlamarContacto).performClick();
        assertEquals("Guarda el teléfono de tu contacto en Ajustes", ShadowToast.getTextOfLatestToast());
        prefs.edit().putString("telefonoContacto", "5551234").apply();
        activity.findViewById(R.id.btnLlamarContacto).performClick();
        assertEquals("tel:5551234", shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.btnSettings).performClick();
        assertEquals(AjustesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btnVerFotosSOS).performClick();
        assertEquals(FotosActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btnVerHistorial).performClick();
        // The history button opens a dialog rather than starting an activity.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aTrialThatEndsOpensTheSubscriptionWallWhenTheConnectionComesBack() throws Exception {
        String correo = Server.register("Tarde", "emi-recep");
        // Only userId is stored here, unlike session(), because this test needs no name or
        // contact.
        prefs.edit().putString("userId", String.valueOf(Server.call("/auth/login", "{\"correo\":\"" + correo
                + "\",\"password\":\"clave1\"}").getJSONObject("user").getInt("id"))).apply();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Server.await(() -> activity.getSocket().connected());
        // The pause and idle give any subscription check time to finish, so the assertion shows an
        // active trial does not close the screen.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // Moving the account back by 8 days ends the trial on the server; reconnecting the socket
        // makes the activity notice, finish and open SuscripcionActivity.
        Server.call("/test/backdate", new JSONObject().put("correo", correo).put("dias", 8).toString());
        activity.getSocket().disconnect();
        activity.getSocket().connect();
        Server.await(() -> activity.isFinishing());
        assertEquals(SuscripcionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
