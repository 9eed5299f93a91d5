/*
 * Sends clicks on MainActivity's buttons, with the clicked view, to one of four static handlers,
 * chosen by a final action code.
 */
package com.jalsavex.app;

import android.view.View;

public final class MainActivityClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0, 1 and 2 are explicit. Every other value opens onHistorialClick.
        switch (this.action) {
            case 0:
                MainActivity.onSosClick(this.activity, view);
                return;
            case 1:
                MainActivity.onAjustesClick(this.activity, view);
                return;
            case 2:
                MainActivity.onFotosClick(this.activity, view);
                return;
            default:
                MainActivity.onHistorialClick(this.activity, view);
                return;
        }
    }
}
