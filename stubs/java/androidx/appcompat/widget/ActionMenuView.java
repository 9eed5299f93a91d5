// Stand-in for appcompat's ActionMenuView: only the members this app calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.view.menu.MenuBuilder;

public class ActionMenuView extends LinearLayout {
    // The menu callback.
    public MenuBuilder.Callback menuBuilderCallback;
    // The item-click listener.
    public OnMenuItemClickListener onMenuItemClickListener;

    public ActionMenuView(Context context) {
        super(context);
    }

    public interface OnMenuItemClickListener {
    }
}
