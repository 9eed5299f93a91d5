// Stand-in for androidx.core's ViewCompat (fits-system-windows and insets requests): only the
// members this app calls; the work is handed on to the real ViewCompat.
package q0;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class i0_2 {
    private i0_2() {
    }

    public static boolean b(View view) {
        return ViewCompat.getFitsSystemWindows(view);
    }

    public static void k(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
