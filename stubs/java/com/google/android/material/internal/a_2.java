// Stand-in for Material's CheckableGroup: only the members this app calls. The group keeps its
// checked chips; d notifies nobody.
package com.google.android.material.internal;

import com.google.android.material.chip.Chip;

import java.util.LinkedHashSet;
import java.util.Set;

public class a_2 {
    // The checked chips.
    public final Set<Chip> b = new LinkedHashSet<>();
    // Whether a checked chip must stay checked.
    public boolean e;

    // Checks the chip; returns true when the checked set changed.
    public boolean a(Chip chip) {
        return b.add(chip);
    }

    // Notifies the group's listener of a change.
    public void d() {
    }

    // Unchecks the chip unless it is the last one and a selection is required; returns true when
    // the checked set changed.
    public boolean e(Chip chip, boolean selectionRequired) {
        if (selectionRequired && b.size() == 1 && b.contains(chip)) {
            return false;
        }
        return b.remove(chip);
    }
}
