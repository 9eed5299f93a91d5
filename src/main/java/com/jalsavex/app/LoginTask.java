/*
 * Runnable that defers a LoginActivity call; which constructor built it decides whether run calls
 * performLogin or handleLoginResponse with the two strings.
 */
package com.jalsavex.app;

public final class LoginTask implements Runnable {
    public final int mode;
    public final LoginActivity activity;
    public final String firstArg;
    public final String secondArg;

    /**
     * Activity first: sets mode 1, so run calls handleLoginResponse.
     */
    public LoginTask(LoginActivity activity, String firstArg, String secondArg) {
        this.mode = 1;
        this.firstArg = firstArg;
        this.activity = activity;
        this.secondArg = secondArg;
    }

    /**
     * String first: sets mode 0, so run calls performLogin.
     */
    public LoginTask(String firstArg, LoginActivity activity, String secondArg) {
        this.mode = 0;
        this.firstArg = firstArg;
        this.activity = activity;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        switch (mode) {
            default: {
                LoginActivity.handleLoginResponse(activity, this.firstArg, this.secondArg);
                return;
            }
            case 0: {
                LoginActivity.performLogin(activity, this.firstArg, this.secondArg);
                return;
            }
        }
    }
}
