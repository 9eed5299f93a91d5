// Stand-in for appcompat's toolbar action bar menu-click listener: only the members this app
// calls.
package androidx.appcompat.app;

import androidx.appcompat.widget.r3;

public class n0_2 implements r3 {
    public final ToolbarActionBar b;

    public n0_2(ToolbarActionBar bar) {
        this.b = bar;
    }
}
