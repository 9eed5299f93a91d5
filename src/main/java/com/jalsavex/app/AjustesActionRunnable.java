/*
 * Turns an integer outcome code into a Runnable that calls one static AjustesActivity method with
 * the captured activity. The constructor takes only the activity and the code, so any data the
 * chosen method needs has to come from the activity itself. It is posted and run later, and the
 * switch in run() is the only place where codes map to methods.
 */
package com.jalsavex.app;

public final class AjustesActionRunnable implements Runnable {
    /**
     * Codes 2, 4, 6, 8, 10, 11 and every unlisted value all end up in showConnectionError. A
     * change to that one method therefore changes what all of those codes show.
     */
    public final int action;
    public final AjustesActivity activity;

    public AjustesActionRunnable(AjustesActivity ajustesActivity, int action) {
        this.action = action;
        this.activity = ajustesActivity;
    }

    @Override
    public final void run() {
        // Each code maps to exactly one call. Adding a new outcome means adding a case here;
        // otherwise the new code falls into the default branch.
        switch (this.action) {
            case 0:
                AjustesActivity.refreshSettings(this.activity);
                return;
            case 1:
                AjustesActivity.showContactDeleted(this.activity);
                return;
            case 2:
                AjustesActivity.showConnectionError(this.activity);
                return;
            case 3:
                AjustesActivity.showLoadError(this.activity);
                return;
            case 4:
                AjustesActivity.showConnectionError(this.activity);
                return;
            case 5:
                AjustesActivity.showContactSaved(this.activity);
                return;
            case 6:
                AjustesActivity.showConnectionError(this.activity);
                return;
            case 7:
                AjustesActivity.showAccountDeleted(this.activity);
                return;
            case 8:
                AjustesActivity.showConnectionError(this.activity);
                return;
            case 9:
                AjustesActivity.continueSaving(this.activity);
                return;
            case 10:
                AjustesActivity.showConnectionError(this.activity);
                return;
            case 11:
                AjustesActivity.showConnectionError(this.activity);
                return;
            case 12:
                AjustesActivity.showRequestFailed(this.activity);
                return;
            case 13:
                AjustesActivity.showContactNotFound(this.activity);
                return;
            // Every value not listed above ends here, not only 14, so a wrong code shows a
            // connection error instead of throwing.
            default:
                AjustesActivity.showConnectionError(this.activity);
                return;
        }
    }
}
