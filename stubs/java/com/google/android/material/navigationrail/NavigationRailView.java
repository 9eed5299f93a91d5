// Stand-in for Material's NavigationRailView: only the members this app calls.
package com.google.android.material.navigationrail;

import android.content.Context;
import android.widget.FrameLayout;

public class NavigationRailView extends FrameLayout {
    // Whether to pad for the top inset; null follows fitsSystemWindows.
    public Boolean paddingTopSystemWindowInsets;
    // Whether to pad for the bottom inset; null follows fitsSystemWindows.
    public Boolean paddingBottomSystemWindowInsets;

    public NavigationRailView(Context context) {
        super(context);
    }
}
