// Stand-in for the transport event builder (placed in this package by the minified build): only
// the members this app calls.
package androidx.appcompat.widget;

import java.util.HashMap;
import java.util.Map;

public final class y_2 {
    private final String payload;
    private final Map<String, String> metadata;

    public y_2(String payload, Map<String, String> metadata) {
        this.payload = payload;
        this.metadata = new HashMap<>(metadata);
    }

    /** Adds a metadata entry. */
    public y_2 a(String name, String value) {
        metadata.put(name, value);
        return this;
    }

    public z1.i_2 c() {
        return new z1.i_2(payload, metadata);
    }
}
