/*
 * Serves two unrelated checked-change jobs from one class. Action 0 hands the change to
 * AjustesActivity.saveSwitchPreference with a SharedPreferences. Any other action treats the state
 * as a Material Chip: it first updates the chip's group, then calls the chip's own listener. The
 * group runs before the user listener, so that listener sees the group already updated.
 */
package com.jalsavex.app;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.CheckableGroup;
import com.google.android.material.internal.h_2;

public final class ChipCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    /**
     * Holds SharedPreferences when action is 0 and a Chip otherwise; it is cast in
     * onCheckedChanged without any check.
     */
    public final Object state;

    public ChipCheckedChangeListener(int action, Object state) {
        this.action = action;
        this.state = state;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.action) {
            case 0:
                AjustesActivity.saveSwitchPreference((SharedPreferences) this.state, compoundButton, isChecked);
                return;
            default:
                // Forwards the chip's state change to its group, then to the chip's own listener.
                Chip chip = (Chip) this.state;
                h_2 internalListener = chip.onCheckedChangeListenerInternal;
                if (internalListener != null) {
                    // The internal listener is assumed to be a CheckableGroup.ChipListener, and
                    // any other type throws here.
                    CheckableGroup group = ((CheckableGroup.ChipListener) internalListener).group;
                    // Checking calls checkInternal. Unchecking calls uncheckInternal with the
                    // group's selectionRequired flag. Group listeners are only notified through
                    // onCheckedStateChanged when the call returns true.
                    boolean changed = isChecked
                            ? group.checkInternal(chip)
                            : group.uncheckInternal(chip, group.selectionRequired);
                    if (changed) {
                        group.onCheckedStateChanged();
                    }
                }
                // This is called whether or not the group changed. It receives the CompoundButton
                // passed in, not the chip field.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.onCheckedChangeListener;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                }
                return;
        }
    }
}
