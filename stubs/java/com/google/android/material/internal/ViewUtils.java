// Stand-in for Material's ViewUtils: only the members this app calls.
package com.google.android.material.internal;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.WindowInsetsCompat;

public final class ViewUtils {
    private ViewUtils() {
    }

    /** The content view (android.R.id.content) of the view's root, or null. */
    public static ViewGroup getContentView(View view) {
        if (view == null) {
            return null;
        }
        View content = view.getRootView().findViewById(android.R.id.content);
        return content instanceof ViewGroup ? (ViewGroup) content : null;
    }

    /** Applies window insets to a view, given the padding it had before any insets. */
    public interface OnApplyWindowInsetsListener {
        WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets,
                RelativePadding initialPadding);
    }

    /** Padding by start and end instead of left and right. */
    public static class RelativePadding {
        public int start;
        public int top;
        public int end;
        public int bottom;

        public RelativePadding(int start, int top, int end, int bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }
    }
}
