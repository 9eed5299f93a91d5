/*
 * Sends ResetPasswordActivity's clicks to its change-password handler for action 0 or its login
 * handler otherwise.
 */
package com.jalsavex.app;

import android.view.View;

public final class ResetPasswordClickListener implements View.OnClickListener {
    public final int action;
    public final ResetPasswordActivity activity;

    public ResetPasswordClickListener(ResetPasswordActivity resetPasswordActivity, int action) {
        this.action = action;
        this.activity = resetPasswordActivity;
    }

    @Override
    public final void onClick(View view) {
        // Any nonzero code, not only 1, goes to onLoginClick.
        switch (this.action) {
            case 0:
                ResetPasswordActivity.onChangePasswordClick(this.activity, view);
                return;
            default:
                ResetPasswordActivity.onLoginClick(this.activity, view);
                return;
        }
    }
}
