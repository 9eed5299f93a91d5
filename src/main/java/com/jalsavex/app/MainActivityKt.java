/*
 * Process-wide static holders for a MainActivity reference and the abrirEnModoSOS flag, read and
 * written through plain unsynchronized accessors, so every caller in the process sees the same
 * values.
 */
package com.jalsavex.app;

public final class MainActivityKt {
    /**
     * A static reference keeps this activity reachable until a setter replaces it or sets it to
     * null.
     */
    private static MainActivity MainActivityInstancia;
    private static boolean abrirEnModoSOS;

    public static final boolean getAbrirEnModoSOS() {
        return MainActivityKt.abrirEnModoSOS;
    }

    public static final MainActivity getMainActivityInstancia() {
        return MainActivityKt.MainActivityInstancia;
    }

    public static final void setAbrirEnModoSOS(boolean abrirEnModoSOS) {
        MainActivityKt.abrirEnModoSOS = abrirEnModoSOS;
    }

    public static final void setMainActivityInstancia(MainActivity mainActivity) {
        MainActivityKt.MainActivityInstancia = mainActivity;
    }
}
