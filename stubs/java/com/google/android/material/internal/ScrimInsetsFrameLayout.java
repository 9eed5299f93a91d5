// Stand-in for Material's ScrimInsetsFrameLayout: only the members this app calls.
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import androidx.core.view.WindowInsetsCompat;

public class ScrimInsetsFrameLayout extends FrameLayout {
    // The drawable drawn over the insets.
    public Drawable insetForeground;
    // The last insets, as a Rect.
    public Rect insets;

    public ScrimInsetsFrameLayout(Context context) {
        super(context);
    }

    // Called when the insets change; nothing more to do here.
    public void onInsetsChanged(WindowInsetsCompat insets) {
    }
}
