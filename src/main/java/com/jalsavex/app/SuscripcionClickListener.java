/*
 * Sends SuscripcionActivity's clicks, with the clicked view, to one of two static methods chosen
 * by a final action code.
 */
package com.jalsavex.app;

import android.view.View;

/**
 * Action 0 opens the plans, and any other value logs out.
 */
public final class SuscripcionClickListener implements View.OnClickListener {
    public final int action;
    public final SuscripcionActivity activity;

    /**
     * Each instance serves one action. Passing any nonzero value, not just 1, produces a logout
     * listener.
     */
    public SuscripcionClickListener(SuscripcionActivity suscripcionActivity, int action) {
        this.action = action;
        this.activity = suscripcionActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SuscripcionActivity.openPlans(this.activity, view);
                return;
            default:
                SuscripcionActivity.logOut(this.activity, view);
                return;
        }
    }
}
