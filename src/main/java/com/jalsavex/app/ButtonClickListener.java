/*
 * Routes a click to one of three static LoginActivity handlers, picked by the mode set at
 * construction: 0 attempts a login, 1 opens registration, and any other value opens recovery.
 */
package com.jalsavex.app;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final LoginActivity activity;

    public ButtonClickListener(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                LoginActivity.attemptLogin(activity, view);
                break;
            }
            case 1: {
                LoginActivity.openRegister(activity, view);
                break;
            }
            // Catches every mode other than 0 and 1, including negative values.
            default: {
                LoginActivity.openRecover(activity, view);
            }
        }
    }
}
