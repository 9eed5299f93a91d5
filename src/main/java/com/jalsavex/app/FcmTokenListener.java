/*
 * One class serves three callback roles, and what target and payload hold depends on which
 * interface method is called. apply builds a list through store.q for the given context, then adds
 * entries for every other w1.d_2 value while the list is below config.b. It then reads the
 * event_metadata table for the listed ids and replaces each matching entry with a copy that
 * carries those name and value pairs. execute uses mode to either pass the counts in a map to the
 * store or delete rows from the events table by id. onComplete hands the finished Task and the
 * stored String to LoginActivity.
 */
package com.jalsavex.app;

import a2.e_2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import g2.h_2;
import g2.i_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public final class FcmTokenListener
        implements OnCompleteListener, h2.b_2, g2.g_2 {
    /**
     * Only execute reads this: 1 selects the delete branch, and any other value selects the map
     * branch.
     */
    public final int mode;
    /**
     * Cast per role: i_2 in apply, f2.j_2 in execute and LoginActivity in onComplete; a mismatch
     * throws ClassCastException.
     */
    public final Object target;
    /**
     * Likewise cast per role: z1.j_2 in apply, a HashMap or an Iterable in execute, and a String
     * in onComplete.
     */
    public final Object payload;

    public FcmTokenListener(Object target, int mode, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    // Loads the events of the context, fills the remaining batch space with the other priorities
    // and attaches the stored metadata to each event.
    @Override
    public Object apply(Object database) {
        i_2 store = (i_2) target;
        z1.j_2 priority = (z1.j_2) payload;
        SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) database;
        g2.a_2 config = store.e;
        // config.b caps the whole list, so this first query alone may fill it.
        ArrayList arrayList = store.q(sqLiteDatabase, priority, config.b);
        for (w1.d_2 priority2 : w1.d_2.values()) {
            // The context's own priority was already queried above, so it is skipped here.
            if (priority2 == priority.c) continue;
            int n = config.b;
            // Example: with a limit of 10 and 4 entries loaded, 6 are requested for this priority;
            // once the list reaches 10 the loop stops.
            int remaining = n - arrayList.size();
            if (remaining <= 0) break;
            e_2 builder = z1.j_2.a();
            builder.D(priority.a);
            if (priority2 == null) {
                throw new NullPointerException("Null priority");
            }
            // The new context keeps the original's a and b values and takes priority2 in place of
            // its priority.
            builder.e = priority2;
            builder.d = priority.b;
            ArrayList list = store.q(sqLiteDatabase, builder.j(), remaining);
            arrayList.addAll(list);
        }
        HashMap hashMap = new HashMap();
        // One IN clause covers every loaded id; for example, ids 5 and 7 give event_id IN (5,7).
        StringBuilder stringBuilder = new StringBuilder("event_id IN (");
        int n = 0;
        while (n < arrayList.size()) {
            g2.b_2 event = (g2.b_2) arrayList.get(n);
            stringBuilder.append(event.a);
            // Puts a comma only between ids, never after the last one.
            if (n < arrayList.size() - 1) {
                stringBuilder.append(',');
            }
            ++n;
        }
        stringBuilder.append(')');
        Cursor cursor = sqLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, stringBuilder.toString(), null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // Groups metadata by event id, with the long boxed as the map key.
                Set set = (Set) hashMap.get(eventId);
                if (set == null) {
                    set = new HashSet();
                    hashMap.put(eventId, set);
                }
                h_2 metadata = new h_2(cursor.getString(1), cursor.getString(2));
                set.add(metadata);
            }
        } finally {
            // Closes the cursor in finally, so it is released even if reading a row throws.
            cursor.close();
        }
        ListIterator listIterator = arrayList.listIterator();
        while (listIterator.hasNext()) {
            g2.b_2 event = (g2.b_2) listIterator.next();
            long eventId = event.a;
            // Entries with no metadata rows stay in the list unchanged.
            if (!hashMap.containsKey(eventId)) continue;
            // Each stored name and value pair for this id is added to the builder obtained from
            // event.c.
            androidx.appcompat.widget.y_2 eventBuilder = event.c.c();
            Iterator iterator = ((Set) hashMap.get(eventId)).iterator();
            while (iterator.hasNext()) {
                h_2 metadata = (h_2) iterator.next();
                eventBuilder.a(metadata.a, metadata.b);
            }
            z1.j_2 context = event.b;
            z1.i_2 updated = eventBuilder.c();
            g2.b_2 replacement = new g2.b_2(eventId, context, updated);
            // Replaces the entry in place through the iterator with a copy that has the same id
            // and context, so the list keeps its order.
            listIterator.set(replacement);
        }
        return arrayList;
    }

    @Override
    public Object execute() {
        // default is written first but runs only for modes other than 1; its break keeps it from
        // falling into case 1.
        switch (mode) {
            default: {
                f2.j_2 owner = (f2.j_2) target;
                Iterator iterator = ((HashMap) payload).entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Integer> entry = (Map.Entry) iterator.next();
                    g2.c_2 counter = (g2.c_2) owner.i;
                    // The Integer value is widened to long for the call.
                    long count = entry.getValue();
                    String key = entry.getKey();
                    ((i_2) counter).s(count, c2.c_2.INVALID_PAYLOD, key);
                }
                break;
            }
            case 1: {
                f2.j_2 owner = (f2.j_2) target;
                Iterable events = (Iterable) payload;
                i_2 store = (i_2) owner.c;
                // Skips the DELETE entirely when the batch is empty.
                if (events.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in " + i_2.E(events);
                    store.a().compileStatement(sql).execute();
                }
            }
        }
        return null;
    }

    @Override
    public void onComplete(Task task) {
        // Here target must be a LoginActivity and payload a String.
        LoginActivity.onFcmTokenResult((LoginActivity) target, (String) payload, task);
    }
}
