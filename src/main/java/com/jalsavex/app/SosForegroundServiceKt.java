/*
 * Process-wide static holders for a SosForegroundService reference and the franjaSilenciadaGlobal
 * flag, exposed through unsynchronized getters and setters. Both start as null and false in each
 * new process.
 */
package com.jalsavex.app;

public final class SosForegroundServiceKt {
    /**
     * While set, this static field keeps the service object reachable until a setter replaces it
     * or sets it to null.
     */
    private static SosForegroundService SosForegroundServiceInstancia;
    private static boolean franjaSilenciadaGlobal;

    public static final boolean getFranjaSilenciadaGlobal() {
        return SosForegroundServiceKt.franjaSilenciadaGlobal;
    }

    public static final SosForegroundService getSosForegroundServiceInstancia() {
        return SosForegroundServiceKt.SosForegroundServiceInstancia;
    }

    public static final void setFranjaSilenciadaGlobal(boolean franjaSilenciadaGlobal) {
        SosForegroundServiceKt.franjaSilenciadaGlobal = franjaSilenciadaGlobal;
    }

    public static final void setSosForegroundServiceInstancia(SosForegroundService sosForegroundService) {
        SosForegroundServiceKt.SosForegroundServiceInstancia = sosForegroundService;
    }
}
