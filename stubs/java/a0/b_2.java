// Stand-in for the Material listener that links a chip to its group: only the members this app
// calls.
package a0;

import com.google.android.material.internal.h_2;

public class b_2 implements h_2 {
    // The group.
    public final Object c;

    public b_2(Object group) {
        this.c = group;
    }

    @Override
    public void i(int value) {
    }
}
