// Stand-in for appcompat's ToolbarActionBar behind n0_2.b: only the members this app calls.
package androidx.appcompat.app;

import android.view.Window;

public class ToolbarActionBar {
    // The window callback that receives selected menu items.
    public final Window.Callback b;

    public ToolbarActionBar(Window.Callback callback) {
        this.b = callback;
    }
}
