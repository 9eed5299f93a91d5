// Stand-in for androidx.core's ObjectsCompat: only the members this app calls.
package p0;

import java.util.Objects;

public final class b_2 {
    private b_2() {
    }

    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
