/*
 * Supplies the objects the audio history adapter needs through a Kotlin Function0, one instance
 * per kind of object.
 */
package com.jalsavex.app;

public final class HistorialAudioSupplier implements kotlin.jvm.functions.Function0 {
    public final int action;
    public final HistorialAudioAdapter adapter;

    public HistorialAudioSupplier(HistorialAudioAdapter historialAudioAdapter, int action) {
        this.action = action;
        this.adapter = historialAudioAdapter;
    }

    @Override
    public final Object invoke() {
        // Action 0 returns the player, 1 the date format and any other value the handler. Each
        // comes from a static provider that is given the adapter.
        switch (this.action) {
            case 0:
                return HistorialAudioAdapter.providePlayer(this.adapter);
            case 1:
                return HistorialAudioAdapter.provideDateFormat(this.adapter);
            default:
                return HistorialAudioAdapter.provideHandler(this.adapter);
        }
    }
}
