// Stand-in for CoordinatorLayout's LayoutParams: only the members this app calls.
package app.ui;

import android.view.ViewGroup;

public class g_2 extends ViewGroup.MarginLayoutParams {
    // The child's behavior, if any.
    public Object a;

    public g_2(int width, int height) {
        super(width, height);
    }
}
