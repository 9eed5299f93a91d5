/*
 * Sends clicks on PlanesActivity's two tabs and its back control to static handlers, chosen by a
 * final action code.
 */
package com.jalsavex.app;

import android.view.View;

public final class PlanesClickListener implements View.OnClickListener {
    public final int action;
    public final PlanesActivity activity;

    public PlanesClickListener(PlanesActivity planesActivity, int action) {
        this.action = action;
        this.activity = planesActivity;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 and 1 are the tabs. Every other value goes back, so an unknown code acts as
        // back.
        switch (this.action) {
            case 0:
                PlanesActivity.onTabMensualClick(this.activity, view);
                return;
            case 1:
                PlanesActivity.onTabAnualClick(this.activity, view);
                return;
            default:
                PlanesActivity.onBackClick(this.activity, view);
                return;
        }
    }
}
