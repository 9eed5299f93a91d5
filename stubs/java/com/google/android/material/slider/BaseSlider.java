// Stand-in for Material's slider: only the members this app calls.
package com.google.android.material.slider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.google.android.material.tooltip.TooltipDrawable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class BaseSlider extends View {
    /** Half the side of a thumb's touch bounds, in pixels. */
    private static final int THUMB_RADIUS = 12;

    /** The value labels. */
    public final ArrayList<TooltipDrawable> labels = new ArrayList<>();
    /** The accessibility helper exposing one virtual view per thumb. */
    public final AccessibilityHelper accessibilityHelper;
    /** Step size; 0 means continuous. */
    public float stepSize;
    public float valueFrom;
    public float valueTo = 1f;

    private final ArrayList<Float> values;

    public BaseSlider(Context context, Float... values) {
        super(context);
        this.values = new ArrayList<>(Arrays.asList(values));
        this.accessibilityHelper = new AccessibilityHelper(this);
    }

    public List<Float> getValues() {
        return new ArrayList<>(values);
    }

    public float getValueFrom() {
        return valueFrom;
    }

    public float getValueTo() {
        return valueTo;
    }

    /** Sets the value at index; returns whether it changed. */
    public boolean setThumbValue(int index, float value) {
        if (values.get(index) == value) {
            return false;
        }
        values.set(index, value);
        return true;
    }

    /** Refreshes after a value change. */
    public void refreshAfterValueChange() {
        invalidate();
    }

    public boolean isRtl() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public String formatValue(float value) {
        return String.format(Locale.US, value == (int) value ? "%.0f" : "%.2f", value);
    }

    /** Writes the bounds of the thumb at index into rect. */
    public void getThumbBounds(int index, Rect rect) {
        float fraction = (values.get(index) - valueFrom) / (valueTo - valueFrom);
        if (isRtl()) {
            fraction = 1f - fraction;
        }
        int track = getWidth() - getPaddingLeft() - getPaddingRight();
        int x = getPaddingLeft() + Math.round(fraction * track);
        int y = getHeight() / 2;
        rect.set(x - THUMB_RADIUS, y - THUMB_RADIUS, x + THUMB_RADIUS, y + THUMB_RADIUS);
    }
}
