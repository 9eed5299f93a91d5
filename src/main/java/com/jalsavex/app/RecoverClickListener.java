/*
 * Sends RecoverActivity's clicks to its send handler for action 0 or its back-to-login handler
 * otherwise.
 */
package com.jalsavex.app;

import android.view.View;

public final class RecoverClickListener implements View.OnClickListener {
    public final int action;
    public final RecoverActivity activity;

    /**
     * Unlike the other listeners here, the action comes first in the parameter list.
     */
    public RecoverClickListener(int action, RecoverActivity recoverActivity) {
        this.action = action;
        this.activity = recoverActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                RecoverActivity.onEnviarRecuperarClick(this.activity, view);
                return;
            default:
                RecoverActivity.onVolverLoginClick(this.activity, view);
                return;
        }
    }
}
