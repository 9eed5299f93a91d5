// Stand-in for a Material button listener interface: only the members this app calls.
package com.google.android.material.button;

public interface a_2 {
    void c(int value);
}
