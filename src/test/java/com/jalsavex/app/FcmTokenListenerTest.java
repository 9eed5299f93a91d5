/*
 * Tests FcmTokenListener in its two uses against an in-memory SQLite database. Built with a store,
 * mode 0 and a context, apply(db) returns a batch of events: the context's own events first, then
 * other events of the same backend up to the batch size, each with its metadata attached. Built
 * with an owner, a mode and a list or map, execute() deletes the listed events in mode 1 and adds
 * the map's counts to the store's dropped counts in modes 0 and 2. Each store(...) call empties
 * and reseeds the shared events table, so every assertion starts from the same seven rows.
 */
package com.jalsavex.app;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import g2.b_2;
import g2.i_2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import w1.d_2;
import z1.j_2;

@RunWith(RobolectricTestRunner.class)
public class FcmTokenListenerTest {
    /**
     * One in-memory database per test instance, shared by every store(...) call in a test, so each
     * reseed must clear the earlier rows.
     */
    final SQLiteDatabase db = SQLiteDatabase.create(null);
    /**
     * The same array instance must come back on each event, since apply() checks it with == and
     * not by contents.
     */
    final byte[] extras = {7};

    i_2 store(int batch) {
        // The store is built over db before the DELETE, which relies on the events table already
        // existing once the store has been created.
        i_2 store = new i_2(db, new g2.a_2(batch));
        db.execSQL("DELETE FROM events");
        // ids 1-2 DEFAULT, 3-5 VERY_LOW, 6 HIGHEST, 7 another backend
        int[] priorities = {0, 0, 1, 1, 1, 2, 0};
        for (int i = 0; i < 7; i++) {
            // Each row holds an id, a backend, a priority ordinal and a payload "p" plus the id,
            // which apply() checks against each event's id.
            db.execSQL("INSERT INTO events VALUES (?, ?, ?, ?)",
                    new Object[] {i + 1, i == 6 ? "other" : "cct", priorities[i], "p" + (i + 1)});
        }
        return store;
    }

    String apply(i_2 store, d_2 priority) {
        StringBuilder sb = new StringBuilder();
        // The result is a raw List, so each element is cast as it is read.
        for (Object o : (List<?>) new FcmTokenListener(store, 0, new j_2("cct", extras, priority)).apply(db)) {
            b_2 e = (b_2) o;
            // Fails the test if any returned event has a backend other than "cct", a different
            // extras instance, or a payload that does not match its id.
            assertTrue(e.b.a.equals("cct") && e.b.b == extras && e.c.a.equals("p" + e.a));
            // Each event becomes one token of id, priority name and metadata map, for example
            // "3VERY_LOW{a=b, c=d} ".
            sb.append(e.a).append(e.b.c).append(e.c.b).append(' ');
        }
        return sb.toString();
    }

    @Test
    public void applyLoadsContextThenFillsBatchAndAttachesMetadata() {
        i_2 store = store(4);
        // Metadata rows are (event id, key, value); event 3 has two pairs and event 7 belongs to
        // the other backend.
        db.execSQL("INSERT INTO event_metadata VALUES (1, 'k', 'v'), (3, 'a', 'b'), (3, 'c', 'd'), (7, 'x', 'y')");
        // Batch 4 with HIGHEST: event 6 comes first, then 1, 2 and 3 fill the remaining three
        // slots; event 7 and its metadata never appear.
        assertEquals("6HIGHEST{} 1DEFAULT{k=v} 2DEFAULT{} 3VERY_LOW{a=b, c=d} ", apply(store, d_2.HIGHEST));
        // The context alone fills a batch of 2.
        assertEquals("3VERY_LOW{a=b, c=d} 4VERY_LOW{} ", apply(store(2), d_2.VERY_LOW));
    }

    @Test
    public void executeDeletesInModeOneElseRecordsDrops() {
        // A batch size of 10 is larger than the seven rows, so the batch limit plays no part here.
        i_2 store = store(10);
        f2.j_2 owner = new f2.j_2(store);
        j_2 ctx = new j_2("cct", extras, d_2.DEFAULT);
        // Mode 1 deletes the listed ids, 1 and 3, so 7 rows become 5 and none of those ids remain.
        new FcmTokenListener(owner, 1, asList(new b_2(1, ctx, null), new b_2(3, ctx, null))).execute();
        assertEquals(asList(5L, 0L), asList(DatabaseUtils.queryNumEntries(db, "events"),
                DatabaseUtils.queryNumEntries(db, "events", "_id IN (1, 3)")));

        // Map.of is immutable, so the counts are copied into a HashMap, which can be changed.
        HashMap<String, Integer> counts = new HashMap<>(Map.of("log_a", 3, "log_b", 5));
        new FcmTokenListener(owner, 0, counts).execute();
        // Modes 0 and 2 both record the counts, so running the same map twice gives 3+3=6 and
        // 5+5=10, stored as Long.
        new FcmTokenListener(owner, 2, counts).execute();
        assertEquals(Map.of("log_a", 6L, "log_b", 10L), store.droppedCounts.get(c2.c_2.INVALID_PAYLOD));

        db.close(); // an empty list must not touch the (now closed) database
        new FcmTokenListener(owner, 1, new ArrayList<>()).execute();
    }
}
