// Stand-in for Material's SideSheetBehavior: only the members this app calls.
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

public class SideSheetBehavior<V extends View> {
    public int childWidth;
    public int parentWidth;
    public int innerMargin;
    // The sheet view, once known.
    public WeakReference<V> viewRef = new WeakReference<>(null);
    // The state the sheet was last moved to.
    public int state;

    // Moves the sheet to the given state; with no layout here, only the state is kept.
    public void startSettling(View view, int state, boolean animate) {
        this.state = state;
    }
}
