// Stand-in for androidx.core's Insets: only the members this app calls; equality is handed on to
// the real androidx.core.graphics.Insets.
package g0;

import androidx.core.graphics.Insets;

public final class c_2 {
    public static final c_2 e = new c_2(Insets.NONE);

    public final int a;
    public final int b;
    public final int c;
    public final int d;
    private final Insets insets;

    public c_2(Insets insets) {
        this.insets = insets;
        this.a = insets.left;
        this.b = insets.top;
        this.c = insets.right;
        this.d = insets.bottom;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c_2 && insets.equals(((c_2) other).insets);
    }

    @Override
    public int hashCode() {
        return insets.hashCode();
    }
}
