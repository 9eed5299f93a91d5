/*
 * Sends a user's device registration to the backend. REGISTRAR_DISPOSITIVO starts a
 * TokenRegistrationTask on a new thread and returns at once. postDeviceRegistration makes a
 * blocking JSON POST and only logs the outcome.
 */
package com.jalsavex.app.api;

import android.util.Log;

import com.jalsavex.app.TokenRegistrationTask;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// Registers this device for the logged-in user with the backend.
public final class ApiClient {

    public static void REGISTRAR_DISPOSITIVO(String userId, String deviceId) {
        new Thread(new TokenRegistrationTask(userId, 1, deviceId)).start();
    }

    public static void postDeviceRegistration(String userId, String deviceId) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL("https://server.example/dispositivos/registrar").openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setDoOutput(true);
            String json = new JSONObject().put("userId", userId).put("deviceId", deviceId).toString();
            try (OutputStream os = conn.getOutputStream()) {
                os.write(json.getBytes());
            }
            // getResponseCode waits for the server's reply, so this method has to run off the main
            // thread.
            Log.e("REGISTRAR_DISPOSITIVO", "code=" + conn.getResponseCode());
        } catch (Exception e) {
            // Any JSON or network failure ends here, and the caller gets no signal of it.
            Log.e("REGISTRAR_DISPOSITIVO", "❌ " + e.getMessage());
        }
    }
}
