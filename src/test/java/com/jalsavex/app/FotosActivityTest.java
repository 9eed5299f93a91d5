/*
 * Checks FotosActivity against three real PNG files whose modification times set their order. The
 * setup writes the photos into fotos_sos, fixes the device id, builds the activity and finds its
 * button bar and photo grid. Each grid cell's long-click listener holds its file and a selection
 * set that all cells share, so the tests read the grid order and the selection through it. One
 * test covers viewing, selecting, sharing and deleting; the other covers uploading through the
 * test server and reading back which part of how many each photo arrived as.
 */
package com.jalsavex.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ScrollView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FotosActivityTest {
    // Buttons of the bar, left to right.
    static final int TODAS = 1, BORRAR = 2, COMPARTIR = 3, SUBIR = 4;
    final File[] fotos = new File[3]; // ages: [1] oldest, [0], [2] newest
    FotosActivity activity;
    ViewGroup bar;
    GridLayout grid;

    @Before
    public void setUp() throws Exception {
        Server.start();
        Server.clearFileProviderCache();
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "fotos_sos");
        dir.mkdirs();
        // Timestamps are age times 60,000,000 ms, so fotos[2] (3) is newest, then fotos[0] (2),
        // then fotos[1] (1).
        long[] ages = {2, 1, 3};
        for (int i = 0; i < 3; i++) {
            // The nanoTime suffix keeps file names distinct, so partes() can pick this test's
            // entries from the server state by name suffix.
            fotos[i] = new File(dir, "f" + i + "_" + System.nanoTime() + ".png");
            try (FileOutputStream out = new FileOutputStream(fotos[i])) {
                Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            fotos[i].setLastModified(ages[i] * 60_000_000L);
        }
        // The id is set before the activity is built, so anything the activity reads at start
        // already sees it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "fotos-dev");
        activity = Robolectric.buildActivity(FotosActivity.class).setup().get();
        // The content root's first child is the button bar; its second is a ScrollView wrapping
        // the grid.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        bar = (ViewGroup) root.getChildAt(0);
        grid = (GridLayout) ((ScrollView) root.getChildAt(1)).getChildAt(0);
    }

    List<File> cells() {
        List<File> files = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Maps each cell back to its file through the file held by its FotosLongClickListener,
            // so the list follows grid order.
            files.add(((FotosLongClickListener) shadowOf(grid.getChildAt(i)).getOnLongClickListener()).file);
        }
        return files;
    }

    void click(int button) {
        bar.getChildAt(button).performClick();
    }

    String uri(File f) {
        return "content://com.jalsavex.app.fileprovider/fotos/" + f.getName();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes each photo as the README's start does
    public void gridNewestFirstWithSelectionShareAndDelete() {
        assertEquals(List.of(fotos[2], fotos[0], fotos[1]), cells());
        // The set is taken once from cell 0 and later reflects selections made in other cells,
        // which shows that every cell shares it.
        Set<?> selected = ((FotosLongClickListener) shadowOf(grid.getChildAt(0)).getOnLongClickListener()).items;

        // With nothing selected, a click opens the photo through its FileProvider content URI
        // instead of selecting it.
        grid.getChildAt(0).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(uri(fotos[2]), view.getDataString());

        // A long click returns true and starts the selection with that cell's file, fotos[0].
        assertTrue(grid.getChildAt(1).performLongClick());
        assertEquals(Set.of(fotos[0]), selected);
        // While a selection exists, clicks toggle: cell 1 removes fotos[0], cell 2 adds fotos[1],
        // and no viewer opens.
        grid.getChildAt(1).performClick();
        grid.getChildAt(2).performClick();
        assertEquals(Set.of(fotos[1]), selected);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // TODAS selects every photo here; pressed again it clears the selection.
        click(TODAS);
        assertEquals(Set.of(fotos), selected);
        click(COMPARTIR);
        // Sharing starts a chooser whose wrapped intent carries the multi-file send.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        List<String> uris = new ArrayList<>();
        for (Object u : send.getParcelableArrayListExtra(Intent.EXTRA_STREAM)) uris.add(u.toString());
        // fotos[1] was selected first, then TODAS added fotos[2] and fotos[0] in grid order, which
        // shows the set keeps insertion order.
        assertEquals(List.of(uri(fotos[1]), uri(fotos[2]), uri(fotos[0])), uris); // in selection order
        click(TODAS);
        assertTrue(selected.isEmpty());

        // The delete result below shows that these clicks selected cells 0 and 2, fotos[2] and
        // fotos[1], even with the selection empty.
        grid.getChildAt(0).performClick();
        grid.getChildAt(2).performClick();
        click(BORRAR);
        assertFalse(fotos[2].exists() || fotos[1].exists());
        assertTrue(fotos[0].exists());
        // The deleted files leave the grid as well as the disk, and the selection is emptied.
        assertEquals(List.of(fotos[0]), cells());
        assertTrue(selected.isEmpty());
    }

    /** What the stand-in got with each of these photos, as "index:indice/total", sorted. */
    List<String> partes() throws Exception {
        // The test server records one "partes" entry per uploaded file, keyed by a name ending in
        // the file name.
        JSONObject all = Server.call("/test/estado", null).getJSONObject("partes");
        List<String> mine = new ArrayList<>();
        for (String k : all.keySet()) {
            // Values read as "indice/total", so "0:2/3" means fotos[0] was sent as part 2 of 3.
            for (int i = 0; i < 3; i++) if (k.endsWith("_" + fotos[i].getName())) mine.add(i + ":" + all.get(k));
        }
        Collections.sort(mine);
        return mine;
    }

    @Test
    public void uploadSendsEveryPhotoOrTheSelectionOrSaysThereIsNone() throws Exception {
        click(SUBIR);
        // The upload is asynchronous, so the test polls until the final toast appears.
        Server.await(() -> "Fotos subidas: 3 de 3".equals(ShadowToast.getTextOfLatestToast()));
        // With no selection, all three photos go in grid order: fotos[2] as 1/3, fotos[0] as 2/3,
        // fotos[1] as 3/3.
        assertEquals(List.of("0:2/3", "1:3/3", "2:1/3"), partes());

        // Long-clicking cell 2 selects only fotos[1], so it goes alone as 1/1 and the earlier
        // entries stay.
        grid.getChildAt(2).performLongClick();
        click(SUBIR);
        Server.await(() -> "Fotos subidas: 1 de 1".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("0:2/3", "1:1/1", "1:3/3", "2:1/3"), partes());

        // TODAS then BORRAR deletes every photo, and the next upload reports at once that there is
        // nothing to send, without waiting.
        click(TODAS);
        click(BORRAR);
        click(SUBIR);
        assertEquals("No hay fotos para subir", ShadowToast.getTextOfLatestToast());
    }
}
