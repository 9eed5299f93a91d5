/*
 * When playback finishes, passes the MediaPlayer to ReproductorAudio.onPlaybackCompleted.
 */
package com.jalsavex.app;

import android.media.MediaPlayer;

public final class ReproductorCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        ReproductorAudio.onPlaybackCompleted(mediaPlayer);
    }
}
