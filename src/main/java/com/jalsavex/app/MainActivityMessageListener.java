/*
 * Sends the connect-error event's arguments to MainActivity.onSocketConnectError; no activity is
 * captured.
 */
package com.jalsavex.app;

import io.socket.emitter.Emitter;

public final class MainActivityMessageListener implements Emitter.Listener {
    @Override
    public final void call(Object[] args) {
        MainActivity.onSocketConnectError(args);
    }
}
