// Stand-in for Material's internal view utilities: only the members this app calls.
package com.google.android.material.internal;

import android.view.View;
import android.view.ViewGroup;

public final class g0_2 {
    private g0_2() {
    }

    /** The content view (android.R.id.content) of the view's root, or null. */
    public static ViewGroup h(View view) {
        if (view == null) {
            return null;
        }
        View content = view.getRootView().findViewById(android.R.id.content);
        return content instanceof ViewGroup ? (ViewGroup) content : null;
    }
}
