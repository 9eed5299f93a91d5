// Stand-in for appcompat's Toolbar: only the members this app calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.core.view.MenuHostHelper;

public class Toolbar extends FrameLayout {
    // The menu providers.
    public final MenuHostHelper menuHostHelper = new MenuHostHelper();
    // The item-click listener.
    public OnMenuItemClickListener onMenuItemClickListener;

    public Toolbar(Context context) {
        super(context);
    }

    public interface OnMenuItemClickListener {
    }

    // The listener the toolbar gives its menu view.
    public static class MenuViewItemClickListener implements ActionMenuView.OnMenuItemClickListener {
        public final Toolbar toolbar;

        public MenuViewItemClickListener(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }
}
