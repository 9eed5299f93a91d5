// Stand-in for the SQLite event store: only the members this app calls.
package g2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class i_2 implements c_2 {
    public final a_2 e;
    /** Dropped-event counts by reason, then by log source. */
    public final Map<c2.c_2, Map<String, Long>> droppedCounts = new EnumMap<>(c2.c_2.class);
    private final SQLiteDatabase db;

    /** Opens the store over db, creating its tables when missing. */
    public i_2(SQLiteDatabase db, a_2 config) {
        this.db = db;
        this.e = config;
        db.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY,"
                + " backend_name TEXT NOT NULL, priority INTEGER NOT NULL, payload TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS event_metadata (event_id INTEGER NOT NULL,"
                + " name TEXT NOT NULL, value TEXT)");
    }

    public SQLiteDatabase a() {
        return db;
    }

    /** Loads up to limit events of the context's backend and priority, oldest first. */
    public ArrayList<b_2> q(SQLiteDatabase database, z1.j_2 context, int limit) {
        ArrayList<b_2> events = new ArrayList<>();
        Cursor cursor = database.query("events", new String[] {"_id", "payload"},
                "backend_name = ? AND priority = ?",
                new String[] {context.a, String.valueOf(context.c.ordinal())},
                null, null, "_id", String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                z1.i_2 event = new z1.i_2(cursor.getString(1), Collections.emptyMap());
                events.add(new b_2(cursor.getLong(0), context, event));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    @Override
    public void s(long count, c2.c_2 reason, String key) {
        droppedCounts.computeIfAbsent(reason, r -> new HashMap<>()).merge(key, count, Long::sum);
    }

    /** Formats the ids of persisted events as "(id1,id2,...)". */
    public static String E(Iterable events) {
        StringBuilder sb = new StringBuilder("(");
        Iterator it = events.iterator();
        while (it.hasNext()) {
            sb.append(((b_2) it.next()).a);
            if (it.hasNext()) {
                sb.append(',');
            }
        }
        return sb.append(')').toString();
    }
}
