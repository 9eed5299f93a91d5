// Stand-in for androidx.coordinatorlayout's CoordinatorLayout: only the members this app calls.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.view.WindowInsetsCompat;

public class CoordinatorLayout extends ViewGroup {
    // The last insets applied.
    public WindowInsetsCompat lastInsets;
    // True when those insets have a top inset.
    public boolean drawStatusBarBackground;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        // The child's behavior, if any.
        public Object behavior;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
