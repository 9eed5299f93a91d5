// Stand-in for appcompat's MenuBuilder: only the members this app calls.
package androidx.appcompat.view.menu;

import android.view.MenuItem;

public class MenuBuilder {
    // Whether the menu was closed.
    public boolean closed;

    // Closes the menu; allMenusAreClosing tells whether every menu is closing. Nothing is shown
    // here, so the menu only records that it is closed.
    public void close(boolean allMenusAreClosing) {
        closed = true;
    }

    // The root menu; a plain menu is its own root.
    public MenuBuilder getRootMenu() {
        return this;
    }

    public interface Callback {
        boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

        void onMenuModeChange(MenuBuilder menu);
    }
}
