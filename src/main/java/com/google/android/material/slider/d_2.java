package com.google.android.material.slider;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import nodeinfo.NodeAction;
import nodeinfo.NodeInfoWrapper;
import numeric.Bounds;
import touchaccess.VirtualViewHelper;

// Exposes each slider thumb as a virtual accessibility view.
public final class d_2 extends VirtualViewHelper {
    public final Rect r;
    public final BaseSlider q;

    public d_2(BaseSlider baseSlider) {
        super(baseSlider);
        this.r = new Rect();
        this.q = baseSlider;
    }

    @Override
    public final int n(float x, float y) {
        // Returns the first thumb whose bounds contain the point, so overlapping thumbs resolve to
        // the lower index; -1 means none.
        for (int index = 0; index < this.q.getValues().size(); index++) {
            Rect rect = this.r;
            // The shared rect r is overwritten here and in u(), so it must not be held across
            // calls.
            this.q.u(index, rect);
            if (rect.contains((int) x, (int) y)) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public final void o(ArrayList arrayList) {
        // Virtual view ids are simply value indices, 0 to size - 1.
        for (int index = 0; index < this.q.getValues().size(); index++) {
            arrayList.add(Integer.valueOf(index));
        }
    }

    @Override
    public final boolean s(int index, int action, Bundle bundle) {
        BaseSlider baseSlider = this.q;
        // A disabled slider rejects every action, including setting progress.
        if (baseSlider.isEnabled()) {
            float stepSize = baseSlider.O;
            // A step size of 0 is treated as 1 for accessibility moves.
            if (stepSize == 0.0f) {
                stepSize = 1.0f;
            }
            // Large ranges move in bigger jumps so that at most about 20 steps are needed.
            float steps = (baseSlider.K - baseSlider.J) / stepSize;
            if (!(steps <= 20.0f)) {
                // Example: range 0 to 30 with step 1 gives 30 steps; round(1.5) = 2, so each move
                // is 2.
                stepSize *= (float) Math.round(steps / 20.0f);
            }
            float delta;
            if (action != 4096) {
                if (action != 8192) {
                    // Only handled when the bundle carries the progress value; unlike scrolling,
                    // the value reaches s() without clamping.
                    if (action == android.R.id.accessibilityActionSetProgress && bundle != null && bundle.containsKey("android.view.accessibility.action.ARGUMENT_PROGRESS_VALUE")) {
                        float value = bundle.getFloat("android.view.accessibility.action.ARGUMENT_PROGRESS_VALUE");
                        int ignored = BaseSlider.j0;
                        if (baseSlider.s(index, value)) {
                            baseSlider.v();
                            baseSlider.postInvalidate();
                            p(index);
                            return true;
                        }
                    }
                    return false;
                }
                // Backward scroll; when j() returns true the direction is swapped.
                if (baseSlider.j()) {
                    delta = stepSize;
                } else {
                    delta = -stepSize;
                }
            } else if (baseSlider.j()) {
                delta = -stepSize;
            } else {
                delta = stepSize;
            }
            // Redraw and notify only when s() accepts the new value.
            if (baseSlider.s(index, Bounds.clamp(((Float) baseSlider.getValues().get(index)).floatValue() + delta, baseSlider.getValueFrom(), baseSlider.getValueTo()))) {
                baseSlider.v();
                baseSlider.postInvalidate();
                p(index);
                return true;
            }
        }
        return false;
    }

    @Override
    public final void u(int index, NodeInfoWrapper nodeInfo) {
        // Set-progress is always offered; the scroll actions below depend on position and enabled
        // state.
        nodeInfo.addNodeAction(NodeAction.SET_PROGRESS);
        BaseSlider baseSlider = this.q;
        List values = baseSlider.getValues();
        float floatValue = ((Float) values.get(index)).floatValue();
        float valueFrom = baseSlider.getValueFrom();
        float valueTo = baseSlider.getValueTo();
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.info;
        if (baseSlider.isEnabled()) {
            // Backward scroll is offered only above valueFrom, forward only below valueTo.
            if (floatValue > valueFrom) {
                nodeInfo.addAction(8192);
            }
            if (floatValue < valueTo) {
                nodeInfo.addAction(4096);
            }
        }
        // Range type 1 is RANGE_TYPE_FLOAT.
        accessibilityNodeInfo.setRangeInfo(AccessibilityNodeInfo.RangeInfo.obtain(1, valueFrom, valueTo, floatValue));
        nodeInfo.setClassName(SeekBar.class.getName());
        StringBuilder sb = new StringBuilder();
        if (baseSlider.getContentDescription() != null) {
            sb.append(baseSlider.getContentDescription());
            sb.append(",");
        }
        String formattedValue = baseSlider.e(floatValue);
        String string = baseSlider.getContext().getString(2131755119);
        // The last-index check comes first, so with two values index 1 gets the last label; middle
        // thumbs get an empty label.
        if (values.size() > 1) {
            string = index == baseSlider.getValues().size() - 1 ? baseSlider.getContext().getString(2131755117) : index == 0 ? baseSlider.getContext().getString(2131755118) : "";
        }
        Locale locale = Locale.US;
        sb.append(string + ", " + formattedValue);
        nodeInfo.setContentDescription(sb.toString());
        Rect rect = this.r;
        baseSlider.u(index, rect);
        accessibilityNodeInfo.setBoundsInParent(rect);
    }
}
