// Stand-in for the menu-provider holder behind appcompat's Toolbar.H: only the members this app
// calls.
package androidx.appcompat.widget;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuProviders {
    public final CopyOnWriteArrayList<Object> b = new CopyOnWriteArrayList<>();
}
