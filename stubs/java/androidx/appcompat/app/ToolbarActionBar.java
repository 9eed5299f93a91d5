// Stand-in for appcompat's ToolbarActionBar: only the members this app calls.
package androidx.appcompat.app;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public class ToolbarActionBar {
    // The window callback that receives selected menu items.
    public final Window.Callback windowCallback;

    public ToolbarActionBar(Window.Callback callback) {
        this.windowCallback = callback;
    }

    // The toolbar's item-click listener, which hands items to the window callback.
    public static class MenuItemClickListener implements Toolbar.OnMenuItemClickListener {
        public final ToolbarActionBar actionBar;

        public MenuItemClickListener(ToolbarActionBar bar) {
            this.actionBar = bar;
        }
    }
}
