/*
 * Click listener for one row of the audio history list. It forwards the row position and the
 * adapter to the play, delete or share handler.
 */
package com.jalsavex.app;

import android.view.View;

public final class HistorialClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Fixed when the listener is built, so it is the row index at that moment, not a lookup at
     * click time.
     */
    public final int position;
    public final HistorialAudioAdapter adapter;

    public HistorialClickListener(int position, HistorialAudioAdapter historialAudioAdapter, int action) {
        this.action = action;
        this.position = position;
        this.adapter = historialAudioAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                HistorialAudioAdapter.onPlayClick(this.position, this.adapter, view);
                return;
            case 1:
                HistorialAudioAdapter.onDeleteClick(this.position, this.adapter, view);
                return;
            default:
                HistorialAudioAdapter.onShareClick(this.position, this.adapter, view);
                return;
        }
    }

    /**
     * The parameters come in the reverse order of the three-argument form, and the action is
     * always 0, which means play.
     */
    public HistorialClickListener(HistorialAudioAdapter historialAudioAdapter, int position) {
        this.action = 0;
        this.adapter = historialAudioAdapter;
        this.position = position;
    }
}
