/*
 * Runs the receiver side of an alert: a receiver logged in on MainActivity, with an emitter that
 * has saved it as a contact on the test server. An alert sent by the emitter makes MainActivity
 * open ReceptorActivity, which starts an overlay service and the foreground alert service with
 * sound and vibration. Later location and clear calls update the map and close everything. Other
 * tests cover photo delivery to the receiver's folder, the sound switch, and restarting the
 * foreground service after boot or when its instance is gone. Every media source plays for one
 * second, so the alert sound can be prepared.
 */
package com.jalsavex.app;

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
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class ReceptorJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("botonSOS_prefs", Context.MODE_PRIVATE);
    private String emisor;

    @Before
    public void setUp() throws Exception {
        Server.start();
        // Any media source gets a 1000 ms duration, so the alert sound can prepare and report that
        // it is playing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static String id(String correo) throws Exception {
        // Logs in with the shared test password and returns the user's numeric id as a string.
        return String.valueOf(Server.call("/auth/login", "{\"correo\":\"" + correo + "\",\"password\":\"clave1\"}")
                .getJSONObject("user").getInt("id"));
    }

    /** The receptor logged in on MainActivity, its emisor known to the stand-in only. */
    private MainActivity receptor() throws Exception {
        String receptor = Server.register("Rita", "solo_receptor");
        emisor = id(Server.register("Emi", "emi-recep"));
        // The emitter saves the receiver as its contact, which is what routes the emitter's alerts
        // to this device.
        Server.call("/contactos/guardar", new JSONObject().put("userId", emisor).put("correo", receptor).toString());
        String deviceId = "rec-" + System.nanoTime();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        prefs.edit().putString("userId", id(receptor)).apply();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Waits until the server has registered this device, since alerts only reach devices the
        // server knows.
        Server.await(() -> {
            try {
                return Server.call("/test/estado", null).getJSONObject("devices").has(deviceId);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        return main;
    }

    private Intent awaitStarted(MainActivity main, Class<?> type) throws InterruptedException {
        // Peeking does not consume, so the intent is taken only once it exists and is then checked
        // against the expected class.
        Server.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private SosForegroundService alertService(Intent start) {
        // Runs onCreate and then onStartCommand with flags 0 and start id 1.
        return Robolectric.buildService(SosForegroundService.class, start).create().startCommand(0, 1).get();
    }

    private static boolean franjaSobreApps(WindowManager windows) {
        // True when any view added to the window manager contains the overlay strip.
        return ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews().stream()
                .anyMatch(view -> view.findViewById(R.id.franja_overlay) != null);
    }

    @Test
    public void alertThenLocationThenMuteThenClear() throws Exception {
        MainActivity main = receptor();
        Server.call("/alertas/enviar", new JSONObject().put("userId", emisor).put("lat", 19.4).put("lon", -99.1).toString());
        Intent alert = awaitStarted(main, ReceptorActivity.class);
        assertTrue(prefs.getString("historialAlertas", "").contains("Emi está en peligro"));
        // Clearing the started services means the next two read are the overlay and the alert
        // service that the screen starts.
        shadowOf(app).clearStartedServices();
        ReceptorActivity screen = Robolectric.buildActivity(ReceptorActivity.class, alert).setup().get();
        assertEquals("Emi está en peligro", ((TextView) screen.findViewById(R.id.txtNombre)).getText().toString());
        // Overlays are allowed before the service starts, so it can add its strip to the window
        // manager.
        ShadowSettings.setCanDrawOverlays(true);
        ServiceController<SosOverlayService> overlay =
                Robolectric.buildService(SosOverlayService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        WindowManager windows = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        assertTrue(franjaSobreApps(windows));
        SosForegroundService service = alertService(shadowOf(app).getNextStartedService());
        assertTrue(service.getPlayer().isPlaying());
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());

        screen.findViewById(R.id.btnAbrirMapas).performClick();
        // Before any location update the map button uses a fixed point, not the alert's
        // coordinates.
        assertEquals("geo:19.4326,-99.1332?q=19.4326,-99.1332(CDMX)", shadowOf(screen).getNextStartedActivity().getDataString());
        // A one-element array lets the callback store the map from inside the lambda.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getFragmentManager().findFragmentById(R.id.mapaSOS)).getMapAsync(m -> map[0] = m);
        Server.call("/alertas/ubicacion", new JSONObject().put("userId", emisor).put("lat", 19.5).put("lon", -99.2).toString());
        // The location update adds a marker at the new point and zooms the camera to 17; the map
        // button then uses that point.
        Server.await(() -> !map[0].markers.isEmpty());
        assertEquals(-99.2, map[0].markers.get(0).getPosition().longitude, 0);
        assertEquals(17f, map[0].camera.zoom, 0);
        screen.findViewById(R.id.btnAbrirMapas).performClick();
        assertTrue(shadowOf(screen).getNextStartedActivity().getDataString().startsWith("geo:19.5,-99.2"));

        View franja = screen.findViewById(R.id.franja_roja);
        // Tapping the strip marks it green, releases the player and stops vibration.
        franja.performClick();
        assertEquals(0xFF4CAF50, ((ColorDrawable) franja.getBackground()).getColor());
        assertNull(service.getPlayer());
        assertFalse(shadowOf(vibrator).isVibrating());

        // Clearing the alert finishes the screen and stops the overlay service, whose strip goes
        // only when it is destroyed.
        Server.call("/alertas/clear", new JSONObject().put("userId", emisor).toString());
        Server.await(screen::isFinishing);
        assertEquals(SosOverlayService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        overlay.destroy();
        assertFalse(franjaSobreApps(windows));
        Intent proteccion = shadowOf(app).getNextStartedService();
        assertEquals(SosForegroundService.class.getName(), proteccion.getComponent().getClassName());
        // The alert service is restarted with a protection intent; feeding that intent to the same
        // instance, with start id 2, switches its notification text.
        service.onStartCommand(proteccion, 0, 2);
        assertEquals("Protección activa", shadowOf(shadowOf(service).getLastForegroundNotification()).getContentText().toString());
    }

    @Test
    public void aPhotoFromTheEmisorReachesTheReceptorsFolder() throws Exception {
        receptor();
        String emisorDevice = "emi-" + System.nanoTime();
        // The emitter's device is registered, so the upload is tied to an emitter whose receiver
        // is this device.
        Server.call("/dispositivos/registrar", new JSONObject().put("userId", emisor).put("deviceId", emisorDevice).toString());
        File foto = new File(app.getCacheDir(), "calle.jpg");
        Files.write(foto.toPath(), new byte[]{9, 8, 7});
        FotoUploader.INSTANCE.subirFotos(app, List.of(foto), emisorDevice);
        File carpeta = new File(app.getFilesDir(), "fotos_sos");
        // The upload reaches the receiver asynchronously, so the test polls until exactly one file
        // ending in the photo's name is in fotos_sos.
        Server.await(() -> carpeta.list() != null && carpeta.list().length == 1 && carpeta.list()[0].endsWith("calle.jpg"));
    }

    @Test
    public void soundFollowsItsSwitchAndTheServiceStaysInTheForeground() {
        // With switchSonido false, the service starts without a player but still shows the alert
        // notification and vibrates.
        prefs.edit().putBoolean("switchSonido", false).apply();
        Intent start = new Intent(app, SosForegroundService.class).setAction("START_ALERTA").putExtra("nombre", "Emi");
        SosForegroundService service = alertService(start);
        assertNull(service.getPlayer());
        assertEquals("Emi está en peligro", shadowOf(shadowOf(service).getLastForegroundNotification())
                .getContentText().toString());
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }

    @Test
    public void bootAndTheWorkerStartTheServiceWhenItIsGone() throws Exception {
        // The boot broadcast alone starts the foreground service.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SosForegroundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        Robolectric.setupActivity(MainActivity.class);
        // Clearing the static instance makes the service look gone, and clearing started services
        // isolates what follows.
        SosForegroundServiceKt.setSosForegroundServiceInstancia(null);
        shadowOf(app).clearStartedServices();
        // After 15 minutes of looper time, the service has been started again with the REINICIAR
        // action.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        Intent revived = shadowOf(app).getNextStartedService();
        assertEquals("REINICIAR", revived.getAction());
    }
}
