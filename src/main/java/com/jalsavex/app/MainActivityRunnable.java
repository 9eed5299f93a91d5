/*
 * Packs two strings and a MainActivity into a Runnable, so that a thread or executor can later
 * call one of four static MainActivity methods. run() passes text, activity and extra in that
 * order, whichever method is chosen.
 */
package com.jalsavex.app;

// Runs one of MainActivity's background tasks, selected by kind.
public final class MainActivityRunnable implements Runnable {
    public final int kind;
    public final String text;
    public final MainActivity activity;
    public final String extra;

    /**
     * This constructor fixes kind at 0, so runnables built with it always run downloadPhoto.
     */
    public MainActivityRunnable(String text, MainActivity activity, String extra) {
        this.kind = 0;
        this.text = text;
        this.activity = activity;
        this.extra = extra;
    }

    /**
     * The argument order here differs from the other constructor, because extra comes before
     * activity.
     */
    public MainActivityRunnable(String text, String extra, MainActivity activity, int kind) {
        this.kind = kind;
        this.text = text;
        this.extra = extra;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> MainActivity.downloadPhoto(text, activity, extra);
            case 1 -> MainActivity.sendAlertRequest(text, activity, extra);
            case 2 -> MainActivity.sendClearRequest(text, activity, extra);
            // Any kind other than 0, 1 or 2, negative values included, falls through to
            // sendLocationRequest.
            default -> MainActivity.sendLocationRequest(text, activity, extra);
        }
    }
}
