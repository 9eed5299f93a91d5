// Stand-in for Material's CheckableGroup: only the members this app calls. The group keeps no
// state here: a and e report no change and d notifies nobody.
package com.google.android.material.internal;

import com.google.android.material.chip.Chip;

public class a_2 {
    // Whether a checked chip must stay checked.
    public boolean e;

    // Checks the chip; returns true when the checked set changed.
    public boolean a(Chip chip) {
        return false;
    }

    // Notifies the group's listener of a change.
    public void d() {
    }

    // Unchecks the chip; returns true when the checked set changed.
    public boolean e(Chip chip, boolean selectionRequired) {
        return false;
    }
}
