package com.jalsavex.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

// The backend stand-in (stubs/server) for the tests: started once unless it already answers.
final class Server {
    static void start() throws Exception {
        try (Socket up = new Socket("127.0.0.1", 443)) {
            return;
        } catch (Exception down) {
            if (new ProcessBuilder("bash", "stubs/server/run.sh").inheritIO().start().waitFor() != 0) {
                throw new IllegalStateException("stubs/server did not start");
            }
            Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                try {
                    new ProcessBuilder("bash", "stubs/server/run.sh", "stop").start().waitFor();
                } catch (Exception ignored) {
                }
            }));
        }
    }

    /** FileProvider caches its roots by authority for the process; each test has new app folders. */
    static void clearFileProviderCache() throws ReflectiveOperationException {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** POSTs body (GETs when it is null) and returns the JSON answer, whatever its status. */
    static JSONObject call(String path, String body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL("https://api.example" + path).openConnection();
        if (body != null) {
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setDoOutput(true);
            conn.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Registers a new user with password "clave1" and returns its e-mail. */
    static String register(String nombre, String plan) throws Exception {
        String correo = nombre.toLowerCase() + System.nanoTime() + "@correo.mx";
        call("/auth/register", new JSONObject().put("nombre", nombre).put("alias", nombre + "A").put("correo", correo)
                .put("password", "clave1").put("plan", plan).put("rol", plan.equals("solo_receptor") ? "receptor" : "emisor").toString());
        return correo;
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }
}
