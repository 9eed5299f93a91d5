/*
 * Drives HistorialAudioActivity over real files in the audio history folder and the shared
 * ReproductorAudio player. audio() adds a history entry and, when asked, creates the file and
 * registers a one-second duration with ShadowMediaPlayer so it can play. row() idles the main
 * looper before reading a RecyclerView row, and the play icon is read back by its drawable
 * resource id. The tests cover listing, play/pause/completion and a missing file, then deletion,
 * sharing and clearing the whole history.
 */
package com.jalsavex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class HistorialAudioActivityTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    private File dir;
    private HistorialAudioActivity activity;

    @Before
    public void setUp() throws Exception {
        // ReproductorAudio is a singleton that outlives each test, so playback left over from an
        // earlier test is stopped first.
        ReproductorAudio.INSTANCE.detener();
        Server.clearFileProviderCache();
        dir = AudioHistorialHelper.INSTANCE.obtenerCarpetaAudios(ctx);
    }

    // A recording on disk, playable for one second, and its history entry.
    private void audio(String name, long fecha, boolean onDisk) throws Exception {
        File f = new File(dir, name);
        if (onDisk) {
            assertTrue(f.createNewFile());
            // Without registered media info the shadow player has no duration for this path; 1000
            // ms lets playback complete within the test.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        // The entry is added even when no file exists, which gives a row whose play button reports
        // the file as missing.
        AudioHistorialHelper.INSTANCE.agregarAudio(ctx, name, fecha);
    }

    private View row(int i) {
        // Idling lets the RecyclerView bind and lay out its rows; without it
        // findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerAudios);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private int icon(int i) {
        // Returns the resource id the play button's drawable was created from, so play and pause
        // icons can be compared.
        return shadowOf(((ImageButton) row(i).findViewById(R.id.btnPlay)).getDrawable()).getCreatedFromResId();
    }

    private void click(int i, int id) {
        row(i).findViewById(id).performClick();
    }

    @Test
    public void listsEntriesPlaysPausesAndResetsIconsOnCompletion() throws Exception {
        audio("a.m4a", 1_700_000_000_000L, true);
        audio("perdido.m4a", 1_700_000_600_000L, false);
        activity = Robolectric.buildActivity(HistorialAudioActivity.class).setup().get();

        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerAudios)).getAdapter().getItemCount());
        // Row 1 is the second entry added, shown with its timestamp in the same pattern and
        // default locale.
        assertEquals(f.format(new Date(1_700_000_600_000L)), ((TextView) row(1).findViewById(R.id.txtHora)).getText().toString());
        assertEquals("perdido.m4a", ((TextView) row(1).findViewById(R.id.txtNombre)).getText().toString());
        assertEquals(android.R.drawable.ic_media_play, icon(0));

        click(0, R.id.btnPlay);
        assertTrue(ReproductorAudio.INSTANCE.isPlaying());
        assertEquals(android.R.drawable.ic_media_pause, icon(0));
        // A second click pauses but keeps the current file name, so the third click resumes and
        // shows the pause icon again.
        click(0, R.id.btnPlay);
        assertFalse(ReproductorAudio.INSTANCE.isPlaying());
        assertEquals("a.m4a", ReproductorAudio.INSTANCE.getArchivoReproduciendo());
        assertEquals(android.R.drawable.ic_media_play, icon(0));
        click(0, R.id.btnPlay);
        assertEquals(android.R.drawable.ic_media_pause, icon(0));

        // Advancing 2 s passes the 1 s duration, so completion clears the current file and resets
        // the icon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(null, ReproductorAudio.INSTANCE.getArchivoReproduciendo());
        assertEquals(android.R.drawable.ic_media_play, icon(0));

        // The entry has no file on disk, so play shows a toast instead of starting playback.
        click(1, R.id.btnPlay);
        assertEquals("Archivo no encontrado", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteKeepsPositionsRightShareSendsContentUriClearEmptiesAll() throws Exception {
        audio("uno.m4a", 1_700_000_000_000L, true);
        audio("dos.m4a", 1_700_000_600_000L, true);
        activity = Robolectric.buildActivity(HistorialAudioActivity.class).setup().get();

        click(0, R.id.btnPlay);
        // Deleting the playing entry removes its file and stops playback as well.
        click(0, R.id.btnBorrarAudio); // the playing file goes, and its sound with it
        assertFalse(new File(dir, "uno.m4a").exists() || ReproductorAudio.INSTANCE.isPlaying());
        assertEquals(1, AudioHistorialHelper.INSTANCE.obtenerHistorial(ctx).size());
        // The remaining entry moves to position 0, so position-based clicks still reach the right
        // file.
        assertEquals("dos.m4a", ((TextView) row(0).findViewById(R.id.txtNombre)).getText().toString());
        click(0, R.id.btnPlay);
        assertEquals("dos.m4a", ReproductorAudio.INSTANCE.getArchivoReproduciendo());

        click(0, R.id.btnCompartirAudio);
        // Sharing starts a chooser; the wrapped single-file send carries a FileProvider URI under
        // the audios path.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.jalsavex.app.fileprovider/audios/dos.m4a", uri.toString());

        activity.findViewById(R.id.btnBorrarHistorialAudios).performClick();
        // The looper is idled so the cleared list has been laid out before its child count is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerAudios)).getChildCount());
        // Clearing empties the folder on disk, stops playback and empties the stored history.
        assertEquals(0, dir.list().length);
        assertFalse(ReproductorAudio.INSTANCE.isPlaying());
        assertTrue(AudioHistorialHelper.INSTANCE.obtenerHistorial(ctx).isEmpty());
    }
}
