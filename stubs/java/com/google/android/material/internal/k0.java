// Stand-in for Material's ViewUtils.RelativePadding: only the members this app calls.
package com.google.android.material.internal;

public class k0 {
    public int a; // start
    public int b; // top
    public int c; // end
    public int d; // bottom

    public k0(int start, int top, int end, int bottom) {
        this.a = start;
        this.b = top;
        this.c = end;
        this.d = bottom;
    }
}
