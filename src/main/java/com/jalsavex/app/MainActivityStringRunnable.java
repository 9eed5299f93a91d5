/*
 * Posts a string to one of four display handlers. Three are on MainActivity, and the last one is
 * on PingRunnable.
 */
package com.jalsavex.app;

public final class MainActivityStringRunnable implements Runnable {
    public final int action;
    public final String text;
    public final MainActivity activity;

    /**
     * The two-argument form always gives action 1, so run() calls showError with the text.
     */
    public MainActivityStringRunnable(MainActivity mainActivity, String text) {
        this.action = 1;
        this.text = text;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                MainActivity.showMessage(this.activity, this.text);
                return;
            case 1:
                MainActivity.showError(this.activity, this.text);
                return;
            case 2:
                MainActivity.updateStatusText(this.activity, this.text);
                return;
            // Reached for action 3 and any other value not listed, and it calls into PingRunnable,
            // not MainActivity.
            default:
                PingRunnable.showPingResult(this.activity, this.text);
                return;
        }
    }

    public MainActivityStringRunnable(MainActivity mainActivity, String text, int action) {
        this.action = action;
        this.activity = mainActivity;
        this.text = text;
    }
}
