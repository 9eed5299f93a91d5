// Stand-in for androidx.core's ViewCompat static state: only the members this app calls.
package viewsupport;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap<View, Object> views = new WeakHashMap<>();

    private ViewRegistry() {
    }
}
