// Stand-in for a Material internal listener interface: only the members this app calls.
package com.google.android.material.internal;

public interface h_2 {
    void i(int value);
}
