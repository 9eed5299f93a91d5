// Stand-in for a transport event (payload and metadata): only the members this app calls.
package z1;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class i_2 {
    public final String a;
    /** Metadata, by name. */
    public final Map<String, String> b;

    public i_2(String a, Map<String, String> b) {
        this.a = a;
        this.b = Collections.unmodifiableMap(new HashMap<>(b));
    }

    /** A builder holding a copy of this event. */
    public androidx.appcompat.widget.y_2 c() {
        return new androidx.appcompat.widget.y_2(a, b);
    }
}
