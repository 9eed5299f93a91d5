/*
 * Socket.IO emitter listener that passes the event's argument array unchanged to one of five
 * static MainActivity handlers, chosen by the action code.
 */
package com.jalsavex.app;

import io.socket.emitter.Emitter;

public final class MainActivityEventListener implements Emitter.Listener {
    public final int action;
    public final MainActivity activity;

    public MainActivityEventListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void call(Object[] args) {
        // Any code other than 0 to 3 is treated as a status event, so a listener built with a
        // wrong code sends its events to onStatusEvent.
        switch (this.action) {
            case 0:
                MainActivity.onSocketConnect(this.activity, args);
                return;
            case 1:
                MainActivity.onSocketDisconnect(this.activity, args);
                return;
            case 2:
                MainActivity.onAlertEvent(this.activity, args);
                return;
            case 3:
                MainActivity.onLocationEvent(this.activity, args);
                return;
            default:
                MainActivity.onStatusEvent(this.activity, args);
                return;
        }
    }
}
