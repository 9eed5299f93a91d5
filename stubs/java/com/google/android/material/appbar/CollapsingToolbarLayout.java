// Stand-in for Material's CollapsingToolbarLayout: only the members this app calls.
package com.google.android.material.appbar;

import android.content.Context;
import android.widget.FrameLayout;

import q0.f2_2;

public class CollapsingToolbarLayout extends FrameLayout {
    // The last insets kept.
    public f2_2 B;

    public CollapsingToolbarLayout(Context context) {
        super(context);
    }
}
