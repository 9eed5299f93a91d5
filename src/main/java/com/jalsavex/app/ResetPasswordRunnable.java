/*
 * Posts one of three outcome screens for a password reset, keyed by an integer code, onto a
 * Runnable.
 */
package com.jalsavex.app;

public final class ResetPasswordRunnable implements Runnable {
    public final int action;
    public final ResetPasswordActivity activity;

    public ResetPasswordRunnable(ResetPasswordActivity resetPasswordActivity, int action) {
        this.action = action;
        this.activity = resetPasswordActivity;
    }

    @Override
    public final void run() {
        // 0 is success and 1 the reset error. Any other value shows the connection error, so
        // unknown codes fail quietly as a connection problem.
        switch (this.action) {
            case 0:
                ResetPasswordActivity.showPasswordChanged(this.activity);
                return;
            case 1:
                ResetPasswordActivity.showResetError(this.activity);
                return;
            default:
                ResetPasswordActivity.showConnectionError(this.activity);
                return;
        }
    }
}
