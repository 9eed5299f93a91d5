// Stand-in for androidx.core's WindowInsetsCompat: only the members this app calls; the work is
// handed on to the real WindowInsetsCompat.
package q0;

import androidx.core.view.WindowInsetsCompat;

public class f2_2 {
    public final c2_2 a;

    public f2_2(WindowInsetsCompat insets) {
        this.a = new c2_2(insets);
    }

    // System window inset at the bottom.
    public int a() {
        return a.a.getSystemWindowInsetBottom();
    }

    // System window inset at the left.
    public int b() {
        return a.a.getSystemWindowInsetLeft();
    }

    // System window inset at the right.
    public int c() {
        return a.a.getSystemWindowInsetRight();
    }

    // System window inset at the top.
    public int d() {
        return a.a.getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof f2_2 && a.a.equals(((f2_2) other).a.a);
    }

    @Override
    public int hashCode() {
        return a.a.hashCode();
    }
}
