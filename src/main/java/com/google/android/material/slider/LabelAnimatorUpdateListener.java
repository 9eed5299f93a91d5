/*
 * Runs on every frame of the animator: it takes the current float value, sets it as both reveal
 * scales of every label in the slider's list, derives alpha from it, invalidates each label, and
 * then asks the slider to redraw on the next frame.
 */
package com.google.android.material.slider;

import android.animation.ValueAnimator;

import androidx.core.view.ViewCompat;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.tooltip.TooltipDrawable;

import java.util.Iterator;

// Applies the animated reveal fraction to every value label of the slider.
public final class LabelAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BaseSlider slider;

    public LabelAnimatorUpdateListener(BaseSlider slider) {
        this.slider = slider;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float fraction = (Float) valueAnimator.getAnimatedValue();
        Iterator<TooltipDrawable> it = slider.labels.iterator();
        while (it.hasNext()) {
            TooltipDrawable label = it.next();
            label.revealPivot = 1.2f;
            label.revealScaleX = fraction;
            label.revealScaleY = fraction;
            // Alpha stays at 0 until the fraction reaches 0.19 and then rises linearly to 1 at
            // fraction 1. For example, fraction 0.595 gives (0.595 − 0.19) / 0.81 = 0.5.
            label.revealAlpha = AnimationUtils.lerp(0.0f, 1.0f, 0.19f, 1.0f, fraction);
            label.invalidateSelf();
        }
        ViewCompat.postInvalidateOnAnimation(slider);
    }
}
