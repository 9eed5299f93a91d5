// Stand-in for androidx.core's WindowInsetsCompat implementation: only the members this app calls;
// the work is handed on to the real WindowInsetsCompat and android.view.WindowInsets.
package q0;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public class c2_2 {
    final WindowInsetsCompat a;

    c2_2(WindowInsetsCompat insets) {
        this.a = insets;
    }

    // Returns a copy of the insets with the system window insets consumed.
    public f2_2 c() {
        return new f2_2(a.consumeSystemWindowInsets());
    }

    // Insets of the given android.view.WindowInsets.Type mask.
    public g0.c_2 f(int type) {
        return new g0.c_2(Insets.toCompatInsets(a.toWindowInsets().getInsets(type)));
    }

    // The system window insets.
    public g0.c_2 j() {
        return new g0.c_2(a.getSystemWindowInsets());
    }

    // True when the insets have been consumed.
    public boolean m() {
        return a.isConsumed();
    }
}
