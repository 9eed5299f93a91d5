package com.jalsavex.app;

/**
 * Runs one settings-screen update chosen by action, so one Runnable type can be posted for every
 * case. Codes 0 to 13 each have their own branch. Any other value, including a negative one, falls
 * to the default branch.
 */
public final class AjustesActionRunnable implements Runnable {
    public final int action;
    public final AjustesActivity activity;

    public AjustesActionRunnable(AjustesActivity ajustesActivity, int action) {
        this.action = action;
        this.activity = ajustesActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                AjustesActivity.refreshSettings(this.activity);
                return;
            case 1:
                AjustesActivity$borrarContacto$1.showContactDeleted(this.activity);
                return;
            case 2:
                AjustesActivity$borrarContacto$1.showConnectionError(this.activity);
                return;
            case 3:
                AjustesActivity$cargarDatosUsuario$1.showLoadError(this.activity);
                return;
            case 4:
                AjustesActivity$cargarDatosUsuario$1.showConnectionError(this.activity);
                return;
            case 5:
                AjustesActivity$continuarGuardarContacto$1$2.showContactSaved(this.activity);
                return;
            case 6:
                AjustesActivity$continuarGuardarContacto$1$2.showConnectionError(this.activity);
                return;
            case 7:
                AjustesActivity$eliminarCuenta$1.showAccountDeleted(this.activity);
                return;
            case 8:
                AjustesActivity$eliminarCuenta$1.showConnectionError(this.activity);
                return;
            case 9:
                AjustesActivity$guardarContacto$1.continueSaving(this.activity);
                return;
            case 10:
                AjustesActivity$guardarContacto$1.showConnectionError(this.activity);
                return;
            case 11:
                AjustesActivity$onCreate$15$1.showConnectionError(this.activity);
                return;
            case 12:
                AjustesActivity$onCreate$15$1.showRequestFailed(this.activity);
                return;
            case 13:
                AjustesActivity$verContacto$1.showContactNotFound(this.activity);
                return;
            // Every value not listed above ends here, not only 14, so a wrong code shows a
            // contact-lookup connection error instead of throwing.
            default:
                AjustesActivity$verContacto$1.showConnectionError(this.activity);
                return;
        }
    }
}
