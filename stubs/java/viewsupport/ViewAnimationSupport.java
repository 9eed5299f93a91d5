// Stand-in for androidx.core's ViewCompat animation helpers: only the members this app calls.
package viewsupport;

import android.view.View;

public final class ViewAnimationSupport {
    private ViewAnimationSupport() {
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
