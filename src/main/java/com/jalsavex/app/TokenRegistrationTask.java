/*
 * Runnable that forwards its two strings when run: mode 0 calls LoginActivity.sendTokenToServer,
 * and any other mode calls ApiClient.postDeviceRegistration.
 */
package com.jalsavex.app;

import com.jalsavex.app.api.ApiClient;

public final class TokenRegistrationTask implements Runnable {
    public final String firstArg;
    public final int mode;
    public final String secondArg;

    /**
     * Both strings reach whichever call run picks in the same order they are given here.
     */
    public TokenRegistrationTask(String firstArg, int mode, String secondArg) {
        this.mode = mode;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                LoginActivity.sendTokenToServer(firstArg, secondArg);
                return;
            }
            default: {
                ApiClient.postDeviceRegistration(firstArg, secondArg);
            }
        }
    }
}
