/*
 * Process-wide static holders for a ReceptorActivity reference and the notificacionMostrada flag,
 * exposed through unsynchronized getters and setters. Both start as null and false each time the
 * process starts.
 */
package com.jalsavex.app;

public final class ReceptorActivityKt {
    private static ReceptorActivity ReceptorActivityInstancia;
    private static boolean notificacionMostrada;

    public static final boolean getNotificacionMostrada() {
        return ReceptorActivityKt.notificacionMostrada;
    }

    public static final ReceptorActivity getReceptorActivityInstancia() {
        return ReceptorActivityKt.ReceptorActivityInstancia;
    }

    public static final void setNotificacionMostrada(boolean notificacionMostrada) {
        ReceptorActivityKt.notificacionMostrada = notificacionMostrada;
    }

    public static final void setReceptorActivityInstancia(ReceptorActivity receptorActivity) {
        ReceptorActivityKt.ReceptorActivityInstancia = receptorActivity;
    }
}
