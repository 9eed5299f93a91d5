/*
 * Passes a JSONObject with the activity to MainActivity's alert handler or status handler when
 * run.
 */
package com.jalsavex.app;

import org.json.JSONObject;

public final class MainActivityJsonRunnable implements Runnable {
    public final int action;
    public final MainActivity activity;
    public final JSONObject json;

    public MainActivityJsonRunnable(MainActivity mainActivity, JSONObject json) {
        this.action = 0;
        this.activity = mainActivity;
        this.json = json;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                MainActivity.handleAlertJson(this.activity, this.json);
                return;
            default:
                MainActivity.handleStatusJson(this.activity, this.json);
                return;
        }
    }

    /**
     * The parameter order selects the action: JSON first gives 1, the status handler, while
     * activity first gives 0, the alert handler.
     */
    public MainActivityJsonRunnable(JSONObject json, MainActivity mainActivity) {
        this.action = 1;
        this.json = json;
        this.activity = mainActivity;
    }
}
