// Stand-in for Material's tooltip drawable (slider value label): only the members this app calls.
package com.google.android.material.tooltip;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class TooltipDrawable extends Drawable {
    public float revealPivot;
    public float revealScaleX;
    public float revealScaleY;
    public float revealAlpha;

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
