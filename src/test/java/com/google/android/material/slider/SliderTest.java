/*
 * Exercises BaseSlider's label animation listeners, its accessibility helper and its event sender
 * under Robolectric. Each case builds a slider through slider() and drives one listener or helper
 * method directly. It then checks thumb values, label state, node actions and descriptions, or the
 * events the parent is asked to send.
 */
package com.google.android.material.slider;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import com.google.android.material.tooltip.TooltipDrawable;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SliderTest {
    /**
     * FWD and BACK are the platform ids of the scroll-forward and scroll-backward accessibility
     * actions.
     */
    static final int FWD = 4096, BACK = 8192, SET = android.R.id.accessibilityActionSetProgress;
    final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Thumbs take the given values, and the slider is laid out 200 px wide so that thumb positions
     * map onto x.
     */
    BaseSlider slider(float to, float step, Float... values) {
        BaseSlider s = new BaseSlider(ctx, values);
        s.valueTo = to;
        s.stepSize = step;
        s.layout(0, 0, 200, 40);
        return s;
    }

    @Test
    public void labelsRevealAndAreRemovedAtEnd() {
        FrameLayout content = new FrameLayout(ctx);
        content.setId(android.R.id.content);
        BaseSlider s = slider(10, 1, 5f);
        content.addView(s);
        s.labels.addAll(asList(new TooltipDrawable(), new TooltipDrawable()));
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        // A null interpolator means linear timing, so the listener sees 0.6 as the animated value.
        anim.setInterpolator(null);
        anim.setCurrentFraction(0.6f);
        new LabelAnimatorUpdateListener(s).onAnimationUpdate(anim);
        for (TooltipDrawable d : s.labels) {
            // At 0.6 both scales equal the animated value and the pivot is twice it. Alpha is
            // checked within 1e-5.
            assertEquals(asList(1.2f, 0.6f, 0.6f), asList(d.revealPivot, d.revealScaleX, d.revealScaleY));
            assertEquals(0.41f / 0.81f, d.revealAlpha, 1e-5f);
            // Each label goes into the content view's overlay so the removal listener has
            // something to take out.
            content.getOverlay().add(d);
        }
        // The labels leave the overlay but stay in the list, as the get calls below show.
        new LabelRemovalListener(s).onAnimationEnd(anim);
        assertNull(s.labels.get(0).getCallback()); // no longer in the overlay
        assertNull(s.labels.get(1).getCallback());
        BaseSlider detached = slider(10, 1, 5f);
        detached.labels.add(new TooltipDrawable());
        new LabelRemovalListener(detached).onAnimationEnd(anim); // no content view: nothing to remove, no crash
        assertEquals(1, detached.labels.size());
    }

    /**
     * Runs one action on the first thumb, checks whether it was handled, and returns that thumb's
     * value afterwards.
     */
    float scroll(BaseSlider s, int action, boolean expected) {
        assertEquals(expected, s.accessibilityHelper.onPerformActionForVirtualView(0, action, null));
        return s.getValues().get(0);
    }

    @Test
    public void scrollAndSetProgress() {
        BaseSlider s = slider(10, 0, 5f); // step 0 moves by 1
        assertEquals(6f, scroll(s, FWD, true), 0f);
        assertEquals(5f, scroll(s, BACK, true), 0f);
        s.valueTo = 5;
        assertEquals(5f, scroll(s, FWD, false), 0f); // clamped: unchanged
        s.valueTo = 100; // 100 steps: moves of round(100 / 20) = 5
        assertEquals(10f, scroll(s, FWD, true), 0f);
        // Without this flag the layout direction stays LTR, and forward would still increase the
        // value.
        ctx.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        s.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        // In RTL, forward moves down by the same step of 5, from 10 to 5.
        assertEquals(5f, scroll(s, FWD, true), 0f);

        Bundle args = new Bundle();
        args.putFloat(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE, 7.5f);
        // Set progress is refused without a bundle and with a bundle that lacks the progress
        // value. Action id 1 is refused even with a valid bundle.
        assertFalse(s.accessibilityHelper.onPerformActionForVirtualView(0, SET, null) || s.accessibilityHelper.onPerformActionForVirtualView(0, SET, new Bundle()) || s.accessibilityHelper.onPerformActionForVirtualView(0, 1, args));
        assertTrue(s.accessibilityHelper.onPerformActionForVirtualView(0, SET, args));
        assertEquals(7.5f, s.getValues().get(0), 0f);
        s.setEnabled(false);
        args.putFloat(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE, 1f);
        assertFalse(s.accessibilityHelper.onPerformActionForVirtualView(0, SET, args) || s.accessibilityHelper.onPerformActionForVirtualView(0, FWD, null));
        assertEquals(7.5f, s.getValues().get(0), 0f);
    }

    AccessibilityNodeInfo node(BaseSlider s, int index) {
        AccessibilityNodeInfoCompat w = AccessibilityNodeInfoCompat.obtain();
        s.accessibilityHelper.onPopulateNodeForVirtualView(index, w);
        return w.unwrap();
    }

    String info(BaseSlider s, int index) {
        AccessibilityNodeInfo n = node(s, index);
        return n.getActionList().stream().map(a -> a.getId()).collect(Collectors.toList())
                + " " + n.getContentDescription();
    }

    @Test
    public void virtualViewsHitTestingAndNodeInfo() {
        BaseSlider s = slider(10, 1, 0f, 5f, 10f);
        ArrayList<Integer> ids = new ArrayList<>();
        s.accessibilityHelper.getVisibleVirtualViews(ids);
        assertEquals(asList(0, 1, 2), ids);
        // Each probe near a thumb's x returns that thumb. x 50 lies between the first two thumbs
        // and gives -1.
        assertEquals(asList(0, 1, 2, -1), asList(s.accessibilityHelper.getVirtualViewAt(0, 20), s.accessibilityHelper.getVirtualViewAt(105, 25), s.accessibilityHelper.getVirtualViewAt(195, 20), s.accessibilityHelper.getVirtualViewAt(50, 20)));
        assertEquals(0, slider(10, 1, 5f, 5f).accessibilityHelper.getVirtualViewAt(100, 20)); // overlapping thumbs: lower index
        // The thumb at the lower end offers no backward scroll, and the one at the upper end no
        // forward scroll. Both end thumbs get a resource string before their value, while the
        // middle thumb gets none.
        assertEquals(asList(SET, FWD) + " " + ctx.getString(2131755118) + ", 0", info(s, 0));
        assertEquals(asList(SET, BACK, FWD) + " , 5", info(s, 1));
        assertEquals(asList(SET, BACK) + " " + ctx.getString(2131755117) + ", 10", info(s, 2));
        AccessibilityNodeInfo last = node(s, 2);
        AccessibilityNodeInfo.RangeInfo r = last.getRangeInfo();
        // Range type 1 is the float type, with min 0, max 10 and current 10 for the last thumb.
        // The node reports itself as a SeekBar.
        assertEquals(asList(1f, 0f, 10f, 10f, "android.widget.SeekBar"),
                asList((float) r.getType(), r.getMin(), r.getMax(), r.getCurrent(), last.getClassName()));

        BaseSlider one = slider(10, 1, 5f);
        one.setContentDescription("Vol");
        one.setEnabled(false);
        // When disabled, only set progress remains. The view's own description leads the text,
        // followed by another resource string and the value.
        assertEquals(asList(SET) + " Vol," + ctx.getString(2131755119) + ", 5", info(one, 0));
    }

    @Test
    public void runSendsSelectedEventForIndex() {
        // Accessibility events are only sent while the manager is enabled, so the shadow turns it
        // on first.
        Shadows.shadowOf((AccessibilityManager) ctx.getSystemService(Context.ACCESSIBILITY_SERVICE)).setEnabled(true);
        List<AccessibilityEvent> events = new ArrayList<>();
        FrameLayout parent = new FrameLayout(ctx) {
            @Override
            public boolean requestSendAccessibilityEvent(View child, AccessibilityEvent event) {
                return events.add(AccessibilityEvent.obtain(event));
            }
        };
        BaseSlider s = slider(10, 1, 2f, 8f);
        parent.addView(s);
        AccessibilityEventSender r = new AccessibilityEventSender(s);
        r.virtualViewId = 1;
        r.run();
        AccessibilityEvent e = events.get(events.size() - 1);
        // Type 4 is the view-selected event, and its text names the thumb at index 1 with value 8.
        assertEquals(4, e.getEventType());
        assertEquals(ctx.getString(2131755117) + ", 8", e.getContentDescription().toString());
    }
}
