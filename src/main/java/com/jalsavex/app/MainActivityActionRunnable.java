/*
 * Defers one of fourteen MainActivity updates, keyed by an integer code, into a Runnable so it can
 * be posted and run later. Every branch passes only the activity, and the handlers read any state
 * they need from it.
 */
package com.jalsavex.app;

public final class MainActivityActionRunnable implements Runnable {
    /**
     * Codes 0 to 12 each name one handler. Any other value, including 13, runs refreshStatus.
     */
    public final int action;
    public final MainActivity activity;

    public MainActivityActionRunnable(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        // Calls that need a string, JSON or int payload go through MainActivityStringRunnable,
        // MainActivityJsonRunnable or MultiTargetRunnable instead of this class.
        switch (this.action) {
            case 0:
                MainActivity.showConnected(this.activity);
                return;
            case 1:
                MainActivity.showDisconnected(this.activity);
                return;
            case 2:
                MainActivity.showAlertSent(this.activity);
                return;
            case 3:
                MainActivity.showAlertFailed(this.activity);
                return;
            case 4:
                MainActivity.startRecording(this.activity);
                return;
            case 5:
                MainActivity.stopRecording(this.activity);
                return;
            case 6:
                MainActivity.updateLocation(this.activity);
                return;
            case 7:
                MainActivity.sendPing(this.activity);
                return;
            case 8:
                MainActivity.showConnectionError(this.activity);
                return;
            case 9:
                MainActivity.resetSosButton(this.activity);
                return;
            case 10:
                MainActivity.showNoContacts(this.activity);
                return;
            case 11:
                MainActivity.showPermissionDenied(this.activity);
                return;
            case 12:
                MainActivity.uploadPhotos(this.activity);
                return;
            default:
                MainActivity.refreshStatus(this.activity);
                return;
        }
    }
}
