/*
 * Delegates the hostname check for TLS connections to MainActivity.verifySocketHostname. A false
 * result makes the connection fail.
 */
package com.jalsavex.app;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class MainActivityHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return MainActivity.verifySocketHostname(hostname, session);
    }
}
