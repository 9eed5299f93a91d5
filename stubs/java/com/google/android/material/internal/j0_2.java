// Stand-in for Material's ViewUtils.OnApplyWindowInsetsListener (with relative padding): only the
// members this app calls.
package com.google.android.material.internal;

import android.view.View;

import q0.f2_2;

public interface j0_2 {
    f2_2 j(View view, f2_2 insets, k0 initialPadding);
}
