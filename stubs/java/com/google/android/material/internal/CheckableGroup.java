// Stand-in for Material's CheckableGroup: only the members this app calls. The group keeps its
// checked chips; onCheckedStateChanged notifies nobody.
package com.google.android.material.internal;

import com.google.android.material.chip.Chip;

import java.util.LinkedHashSet;
import java.util.Set;

public class CheckableGroup {
    // The checked chips.
    public final Set<Chip> checked = new LinkedHashSet<>();
    // Whether a checked chip must stay checked.
    public boolean selectionRequired;

    // Checks the chip; returns true when the checked set changed.
    public boolean checkInternal(Chip chip) {
        return checked.add(chip);
    }

    // Notifies the group's listener of a change.
    public void onCheckedStateChanged() {
    }

    // Unchecks the chip unless it is the last one and a selection is required; returns true when
    // the checked set changed.
    public boolean uncheckInternal(Chip chip, boolean selectionRequired) {
        if (selectionRequired && checked.size() == 1 && checked.contains(chip)) {
            return false;
        }
        return checked.remove(chip);
    }

    // The internal listener that links a chip to its group.
    public static class ChipListener implements h_2 {
        public final CheckableGroup group;

        public ChipListener(CheckableGroup group) {
            this.group = group;
        }

        @Override
        public void i(int value) {
        }
    }
}
