/*
 * Sends RegisterActivity's clicks to its login handler for action 0 and its register handler for
 * any other value.
 */
package com.jalsavex.app;

import android.view.View;

public final class RegisterClickListener implements View.OnClickListener {
    public final int action;
    public final RegisterActivity activity;

    public RegisterClickListener(RegisterActivity registerActivity, int action) {
        this.action = action;
        this.activity = registerActivity;
    }

    @Override
    public final void onClick(View view) {
        // An unexpected code starts registration, not navigation to login.
        switch (this.action) {
            case 0:
                RegisterActivity.onLoginClick(this.activity, view);
                return;
            default:
                RegisterActivity.onRegisterClick(this.activity, view);
                return;
        }
    }
}
