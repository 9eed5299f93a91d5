// Stand-in for appcompat's CascadingMenuPopup: only the members this app calls.
package androidx.appcompat.view.menu;

import android.os.Handler;

import androidx.appcompat.widget.MenuItemHoverListener;

import java.util.ArrayList;
import java.util.List;

public class CascadingMenuPopup {
    public final Handler subMenuHoverHandler;
    // The shown menus, outermost first.
    public final List<CascadingMenuInfo> showingMenus = new ArrayList<>();

    public CascadingMenuPopup(Handler handler) {
        this.subMenuHoverHandler = handler;
    }

    // One shown menu.
    public static final class CascadingMenuInfo {
        public final MenuBuilder menu;

        public CascadingMenuInfo(MenuBuilder menu) {
            this.menu = menu;
        }
    }

    // Closes the menu shown after the hovered one, if any.
    public static final class CloseNextMenuRunnable implements Runnable {
        private final CascadingMenuInfo next;

        // listener, item and menu are taken for the caller's sake; only next is used here.
        public CloseNextMenuRunnable(MenuItemHoverListener listener, CascadingMenuInfo next, MenuItemImpl item,
                MenuBuilder menu) {
            this.next = next;
        }

        @Override
        public void run() {
            if (next != null) {
                next.menu.close(false);
            }
        }
    }
}
