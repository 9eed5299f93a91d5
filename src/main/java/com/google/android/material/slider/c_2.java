package com.google.android.material.slider;

// Sends an accessibility event of type 4 for the virtual view with index b.
public final class c_2 implements Runnable {
    public final BaseSlider c;
    public int b;

    public c_2(BaseSlider slider) {
        this.c = slider;
        // Stays -1 until a caller assigns the virtual view index.
        this.b = -1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.c.h.x(this.b, 4);
    }
}
