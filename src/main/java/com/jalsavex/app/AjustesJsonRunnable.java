/*
 * Carries a JSONObject into a Runnable that passes it, with the activity, to one of three static
 * AjustesActivity handlers when run.
 */
package com.jalsavex.app;

import org.json.JSONObject;

public final class AjustesJsonRunnable implements Runnable {
    public final int action;
    public final JSONObject json;
    public final AjustesActivity activity;

    /**
     * The two-argument form always gives action 0, so run() calls showUserData.
     */
    public AjustesJsonRunnable(AjustesActivity ajustesActivity, JSONObject json) {
        this.action = 0;
        this.json = json;
        this.activity = ajustesActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                AjustesActivity.showUserData(this.activity, this.json);
                return;
            case 1:
                AjustesActivity.handleResponse(this.activity, this.json);
                return;
            // Reached for action 2 and any other value except 0 and 1, so every such code is
            // handled as an error response.
            default:
                AjustesActivity.handleErrorResponse(this.activity, this.json);
                return;
        }
    }

    /**
     * Callers pass 1 for handleResponse; any value other than 0 and 1 gives handleErrorResponse.
     */
    public AjustesJsonRunnable(AjustesActivity ajustesActivity, JSONObject json, int action) {
        this.action = action;
        this.activity = ajustesActivity;
        this.json = json;
    }
}
