// Stand-in for appcompat's ActionMenuView: only the members this app calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import j.i_2;

public class ActionMenuView extends LinearLayout {
    // The menu callback.
    public i_2 w;
    // The item-click listener.
    public p_2 B;

    public ActionMenuView(Context context) {
        super(context);
    }
}
