/*
 * Wraps a call to one of three static result handlers as a Runnable, so the call can be posted and
 * run later with the int and string it captured. Each constructor fixes the action, so the order
 * of the constructor's parameters decides which handler runs. The activity is stored under a
 * common supertype and cast back in run().
 */
package com.jalsavex.app;

public final class ActivityArgsRunnable implements Runnable {
    /**
     * Set only by the constructor: 0 from (String, int, AjustesActivity), 1 from (AjustesActivity,
     * int, String), and 2 from (int, String, RegisterActivity).
     */
    public final int action;
    public final int intArg;
    public final String stringArg;
    public final androidx.appcompat.app.AppCompatActivity activity;

    public ActivityArgsRunnable(int intArg, String stringArg, RegisterActivity registerActivity) {
        this.action = 2;
        this.intArg = intArg;
        this.stringArg = stringArg;
        this.activity = registerActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                AjustesActivity.showPlanStatus((AjustesActivity) this.activity, this.intArg, this.stringArg);
                return;
            case 1:
                AjustesActivity.showContact((AjustesActivity) this.activity, this.intArg, this.stringArg);
                return;
            // This branch is reached with action 2, and it casts the activity to RegisterActivity.
            default:
                RegisterActivity.showRegisterResult(this.intArg, this.stringArg, (RegisterActivity) this.activity);
                return;
        }
    }

    public ActivityArgsRunnable(AjustesActivity ajustesActivity, int intArg, String stringArg) {
        this.action = 1;
        this.activity = ajustesActivity;
        this.intArg = intArg;
        this.stringArg = stringArg;
    }

    public ActivityArgsRunnable(String stringArg, int intArg, AjustesActivity ajustesActivity) {
        this.action = 0;
        this.stringArg = stringArg;
        this.intArg = intArg;
        this.activity = ajustesActivity;
    }
}
