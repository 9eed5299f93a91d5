// Stand-in for Material's AppBarLayout: only the members this app calls.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import q0.f2_2;

public class AppBarLayout extends LinearLayout {
    // The last insets kept.
    public f2_2 h;
    // The status bar foreground.
    public Drawable w;

    public AppBarLayout(Context context) {
        super(context);
    }

    public int getTopInset() {
        return h != null ? h.d() : 0;
    }
}
