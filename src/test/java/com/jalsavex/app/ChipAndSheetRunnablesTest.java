/*
 * Checks two small dispatchers under Robolectric. The first is a chip's checked-change listener,
 * which feeds the chip's group before the chip's own listener. The second is MultiTargetRunnable,
 * whose second constructor argument decides what run does with the first and third.
 */
package com.jalsavex.app;

import static org.junit.Assert.assertEquals;

import android.view.View;
import com.google.android.material.chip.Chip;
import com.google.android.material.internal.CheckableGroup;
import com.google.android.material.sidesheet.SideSheetBehavior;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChipAndSheetRunnablesTest {
    private final List<Object> log = new ArrayList<>();

    @Test
    public void chipForwardsToGroupThenOwnListener() {
        Chip chip = new Chip(RuntimeEnvironment.getApplication());
        ChipCheckedChangeListener listener = new ChipCheckedChangeListener(1, chip);
        listener.onCheckedChanged(chip, true); // no listeners: nothing
        CheckableGroup group = new CheckableGroup() {
            @Override public void onCheckedStateChanged() { log.add("notify " + checked.size()); }
        };
        group.selectionRequired = true;
        chip.onCheckedChangeListenerInternal = new CheckableGroup.ChipListener(group);
        chip.onCheckedChangeListener = (button, checked) -> log.add("own " + checked);
        // The group listener notifies only when the checked set changes, while the chip's own
        // listener runs on every call.
        listener.onCheckedChanged(chip, true);
        listener.onCheckedChanged(chip, true); // already checked: no change
        listener.onCheckedChanged(chip, false); // selection required: the last chip stays
        assertEquals(Set.of(chip), group.checked);
        group.selectionRequired = false;
        listener.onCheckedChanged(chip, false);
        // Hence the log: notify 1 on the first check, then own true twice. Next comes own false
        // with no notify while the group keeps the chip, and notify 0 once selection is no longer
        // required.
        assertEquals(List.of("notify 1", "own true", "own true", "own false", "notify 0", "own false"), log);
    }

    @Test
    public void actions2And3RunOnlyWithTarget() {
        // With selector 2, run passes 7 to the lambda.
        new MultiTargetRunnable(7, 2, (f0.b_2) value -> log.add(value)).run();
        View view = new View(RuntimeEnvironment.getApplication());
        SideSheetBehavior<View> behavior = new SideSheetBehavior<>();
        new MultiTargetRunnable(3, 3, behavior).run(); // no view: nothing
        assertEquals(0, behavior.state);
        behavior.viewRef = new WeakReference<>(view);
        // With a view attached, selector 3 sets the behavior's state to 5.
        new MultiTargetRunnable(5, 3, behavior).run();
        assertEquals(5, behavior.state);
        assertEquals(List.of(7), log);
    }
}
