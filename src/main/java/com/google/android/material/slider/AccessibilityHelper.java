package com.google.android.material.slider;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import androidx.core.math.MathUtils;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import java.util.List;

// Exposes each slider thumb as a virtual accessibility view.
public final class AccessibilityHelper extends ExploreByTouchHelper {
    public final Rect virtualViewBounds;
    public final BaseSlider slider;

    public AccessibilityHelper(BaseSlider baseSlider) {
        super(baseSlider);
        this.virtualViewBounds = new Rect();
        this.slider = baseSlider;
    }

    @Override
    protected final int getVirtualViewAt(float x, float y) {
        // Returns the first thumb whose bounds contain the point, so overlapping thumbs resolve to
        // the lower index; -1 means none.
        for (int index = 0; index < this.slider.getValues().size(); index++) {
            Rect rect = this.virtualViewBounds;
            // The shared rect virtualViewBounds is overwritten here and in
            // onPopulateNodeForVirtualView(), so it must not be held across calls.
            this.slider.getThumbBounds(index, rect);
            if (rect.contains((int) x, (int) y)) {
                return index;
            }
        }
        return -1;
    }

    @Override
    protected final void getVisibleVirtualViews(List<Integer> virtualViewIds) {
        // Virtual view ids are simply value indices, 0 to size - 1.
        for (int index = 0; index < this.slider.getValues().size(); index++) {
            virtualViewIds.add(index);
        }
    }

    @Override
    protected final boolean onPerformActionForVirtualView(int index, int action, Bundle bundle) {
        BaseSlider baseSlider = this.slider;
        // A disabled slider rejects every action, including setting progress.
        if (baseSlider.isEnabled()) {
            float stepSize = baseSlider.stepSize;
            // A step size of 0 is treated as 1 for accessibility moves.
            if (stepSize == 0.0f) {
                stepSize = 1.0f;
            }
            // Large ranges move in bigger jumps so that at most about 20 steps are needed.
            float steps = (baseSlider.valueTo - baseSlider.valueFrom) / stepSize;
            if (!(steps <= 20.0f)) {
                // Example: range 0 to 30 with step 1 gives 30 steps; round(1.5) = 2, so each move
                // is 2.
                stepSize *= (float) Math.round(steps / 20.0f);
            }
            float delta;
            if (action != AccessibilityNodeInfo.ACTION_SCROLL_FORWARD) {
                if (action != AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
                    // Only handled when the bundle carries the progress value; unlike scrolling,
                    // the value reaches setThumbValue() without clamping.
                    if (action == android.R.id.accessibilityActionSetProgress && bundle != null && bundle.containsKey(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE)) {
                        float value = bundle.getFloat(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE);
                        if (baseSlider.setThumbValue(index, value)) {
                            baseSlider.refreshAfterValueChange();
                            baseSlider.postInvalidate();
                            invalidateVirtualView(index);
                            return true;
                        }
                    }
                    return false;
                }
                // Backward scroll; in right-to-left layout the direction is swapped.
                if (baseSlider.isRtl()) {
                    delta = stepSize;
                } else {
                    delta = -stepSize;
                }
            } else if (baseSlider.isRtl()) {
                delta = -stepSize;
            } else {
                delta = stepSize;
            }
            // Redraw and notify only when setThumbValue() accepts the new value.
            if (baseSlider.setThumbValue(index, MathUtils.clamp(baseSlider.getValues().get(index) + delta, baseSlider.getValueFrom(), baseSlider.getValueTo()))) {
                baseSlider.refreshAfterValueChange();
                baseSlider.postInvalidate();
                invalidateVirtualView(index);
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void onPopulateNodeForVirtualView(int index, AccessibilityNodeInfoCompat nodeInfo) {
        // Set-progress is always offered; the scroll actions below depend on position and enabled
        // state.
        nodeInfo.addAction(AccessibilityActionCompat.ACTION_SET_PROGRESS);
        BaseSlider baseSlider = this.slider;
        List<Float> values = baseSlider.getValues();
        float floatValue = values.get(index);
        float valueFrom = baseSlider.getValueFrom();
        float valueTo = baseSlider.getValueTo();
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.unwrap();
        if (baseSlider.isEnabled()) {
            // Backward scroll is offered only above valueFrom, forward only below valueTo.
            if (floatValue > valueFrom) {
                nodeInfo.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
            }
            if (floatValue < valueTo) {
                nodeInfo.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
            }
        }
        accessibilityNodeInfo.setRangeInfo(AccessibilityNodeInfo.RangeInfo.obtain(AccessibilityNodeInfo.RangeInfo.RANGE_TYPE_FLOAT, valueFrom, valueTo, floatValue));
        nodeInfo.setClassName(SeekBar.class.getName());
        StringBuilder sb = new StringBuilder();
        if (baseSlider.getContentDescription() != null) {
            sb.append(baseSlider.getContentDescription());
            sb.append(",");
        }
        String formattedValue = baseSlider.formatValue(floatValue);
        String string = baseSlider.getContext().getString(2131755119);
        // The last-index check comes first, so with two values index 1 gets the last label; middle
        // thumbs get an empty label.
        if (values.size() > 1) {
            string = index == baseSlider.getValues().size() - 1 ? baseSlider.getContext().getString(2131755117) : index == 0 ? baseSlider.getContext().getString(2131755118) : "";
        }
        sb.append(string + ", " + formattedValue);
        nodeInfo.setContentDescription(sb.toString());
        Rect rect = this.virtualViewBounds;
        baseSlider.getThumbBounds(index, rect);
        accessibilityNodeInfo.setBoundsInParent(rect);
    }
}
