package com.jalsavex.app;

/**
 * Action 0 supplies the player, 1 the date format, and any other value the handler, each taken
 * from the same adapter.
 */
public final class HistorialAudioSupplier implements kotlin.jvm.functions.Function0 {
    public final int action;
    public final HistorialAudioAdapter adapter;

    public HistorialAudioSupplier(HistorialAudioAdapter historialAudioAdapter, int action) {
        this.action = action;
        this.adapter = historialAudioAdapter;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        HistorialAudioAdapter historialAudioAdapter = this.adapter;
        switch (i) {
            case 0:
                return HistorialAudioAdapter.providePlayer(historialAudioAdapter);
            case 1:
                return HistorialAudioAdapter.provideDateFormat(historialAudioAdapter);
            default:
                return HistorialAudioAdapter.provideHandler(historialAudioAdapter);
        }
    }
}
