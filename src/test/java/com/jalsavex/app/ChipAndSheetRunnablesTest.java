package com.jalsavex.app;

import static org.junit.Assert.assertEquals;

import android.view.View;
import com.google.android.material.chip.Chip;
import com.google.android.material.internal.a_2;
import com.google.android.material.sidesheet.SideSheetBehavior;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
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
        boolean[] changed = {true};
        a_2 group = new a_2() {
            @Override public boolean a(Chip c) { return log.add("check") && changed[0]; }
            @Override public boolean e(Chip c, boolean required) { return log.add("uncheck " + required) && changed[0]; }
            @Override public void d() { log.add("notify"); }
        };
        group.e = true;
        chip.k = new a0.b_2(group);
        chip.j = (button, checked) -> log.add("own " + checked);
        listener.onCheckedChanged(chip, true);
        listener.onCheckedChanged(chip, false);
        changed[0] = false;
        listener.onCheckedChanged(chip, true);
        assertEquals(List.of("check", "notify", "own true", "uncheck true", "notify", "own false",
                "check", "own true"), log);
    }

    @Test
    public void actions2And3RunOnlyWithTarget() {
        new MultiTargetRunnable(7, 2, (f0.b_2) value -> log.add(value)).run();
        View view = new View(RuntimeEnvironment.getApplication());
        SideSheetBehavior<View> behavior = new SideSheetBehavior<View>() {
            @Override public void u(View v, int state, boolean animate) { log.add(v == view && !animate ? state : -1); }
        };
        new MultiTargetRunnable(3, 3, behavior).run(); // no view: nothing
        behavior.o = new WeakReference<>(view);
        new MultiTargetRunnable(5, 3, behavior).run();
        assertEquals(List.of(7, 5), log);
    }
}
