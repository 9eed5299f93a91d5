// Stand-in for androidx.core's ViewCompat (layout direction and relative padding): only the
// members this app calls; the work is handed on to the real ViewCompat.
package q0;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class j0_2 {
    private j0_2() {
    }

    public static int d(View view) {
        return ViewCompat.getLayoutDirection(view);
    }

    public static void k(View view, int start, int top, int end, int bottom) {
        ViewCompat.setPaddingRelative(view, start, top, end, bottom);
    }
}
