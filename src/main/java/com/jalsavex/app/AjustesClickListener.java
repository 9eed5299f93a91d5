/*
 * Routes the clicks of AjustesActivity's buttons to static handlers on that activity through a
 * single listener class. Each handler receives the activity and the clicked view. The action code
 * given at construction picks the handler, so one instance serves one action.
 */
package com.jalsavex.app;

import android.view.View;

public final class AjustesClickListener implements View.OnClickListener {
    /**
     * Values 0 to 10 select a named handler. Any other value, 11 or otherwise, reaches
     * onSoporteClick, so a mistyped code opens that handler silently.
     */
    public final int action;
    public final AjustesActivity activity;

    /**
     * The action is final, so each handler that is wired needs its own instance. Each instance
     * keeps a reference to the activity for as long as the view holds the listener.
     */
    public AjustesClickListener(AjustesActivity ajustesActivity, int action) {
        this.action = action;
        this.activity = ajustesActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AjustesActivity.onBackClick(this.activity, view);
                return;
            case 1:
                AjustesActivity.onGuardarContactoClick(this.activity, view);
                return;
            case 2:
                AjustesActivity.onVerContactoClick(this.activity, view);
                return;
            case 3:
                AjustesActivity.onBorrarContactoClick(this.activity, view);
                return;
            case 4:
                AjustesActivity.onEliminarCuentaClick(this.activity, view);
                return;
            case 5:
                AjustesActivity.onPlanesClick(this.activity, view);
                return;
            case 6:
                AjustesActivity.onCerrarSesionClick(this.activity, view);
                return;
            case 7:
                AjustesActivity.onEditarPerfilClick(this.activity, view);
                return;
            case 8:
                AjustesActivity.onHistorialClick(this.activity, view);
                return;
            case 9:
                AjustesActivity.onFotosClick(this.activity, view);
                return;
            case 10:
                AjustesActivity.onSuscripcionClick(this.activity, view);
                return;
            default:
                AjustesActivity.onSoporteClick(this.activity, view);
                return;
        }
    }
}
