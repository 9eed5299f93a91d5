// Stand-in for Material's slider: only the members this app calls.
package com.google.android.material.slider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import tooltip.LabelDrawable;

public class BaseSlider extends View {
    /** Half the side of a thumb's touch bounds, in pixels. */
    private static final int THUMB_RADIUS = 12;

    public static int j0;

    /** The value labels. */
    public final ArrayList<LabelDrawable> l = new ArrayList<>();
    /** The accessibility helper exposing one virtual view per thumb. */
    public final d_2 h;
    /** Step size; 0 means continuous. */
    public float O;
    /** valueFrom and valueTo. */
    public float J;
    public float K = 1f;

    private final ArrayList<Float> values;

    public BaseSlider(Context context, Float... values) {
        super(context);
        this.values = new ArrayList<>(Arrays.asList(values));
        this.h = new d_2(this);
    }

    public List<Float> getValues() {
        return new ArrayList<>(values);
    }

    public float getValueFrom() {
        return J;
    }

    public float getValueTo() {
        return K;
    }

    /** Sets the value at index; returns whether it changed. */
    public boolean s(int index, float value) {
        if (values.get(index) == value) {
            return false;
        }
        values.set(index, value);
        return true;
    }

    /** Refreshes after a value change. */
    public void v() {
        invalidate();
    }

    /** Whether the slider runs right to left. */
    public boolean j() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** Formats a value for display. */
    public String e(float value) {
        return String.format(Locale.US, value == (int) value ? "%.0f" : "%.2f", value);
    }

    /** Writes the bounds of the thumb at index into rect. */
    public void u(int index, Rect rect) {
        float fraction = (values.get(index) - J) / (K - J);
        if (j()) {
            fraction = 1f - fraction;
        }
        int track = getWidth() - getPaddingLeft() - getPaddingRight();
        int x = getPaddingLeft() + Math.round(fraction * track);
        int y = getHeight() / 2;
        rect.set(x - THUMB_RADIUS, y - THUMB_RADIUS, x + THUMB_RADIUS, y + THUMB_RADIUS);
    }
}
