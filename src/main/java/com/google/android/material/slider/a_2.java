package com.google.android.material.slider;

import android.animation.ValueAnimator;

import java.util.Iterator;
import java.util.WeakHashMap;

import motion.Interpolation;
import tooltip.LabelDrawable;
import viewsupport.ViewAnimationSupport;
import viewsupport.ViewRegistry;

// Applies the animated reveal fraction to every value label of the slider.
public final class a_2 implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Held strongly, so the listener keeps the slider alive for as long as the animator holds it.
     */
    public final BaseSlider a;

    public a_2(BaseSlider slider) {
        this.a = slider;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values; any other type fails this cast.
        float fraction = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        BaseSlider baseSlider = this.a;
        Iterator it = baseSlider.l.iterator();
        while (it.hasNext()) {
            LabelDrawable label = (LabelDrawable) it.next();
            // All reveal fields are set before invalidateSelf() so each label redraws once with a
            // consistent state.
            label.revealPivot = 1.2f;
            label.revealScaleX = fraction;
            label.revealScaleY = fraction;
            label.revealAlpha = Interpolation.lerp(0.0f, 1.0f, 0.19f, 1.0f, fraction);
            label.invalidateSelf();
        }
        WeakHashMap views = ViewRegistry.views;
        // Labels draw over the slider, so the slider itself is also redrawn on the next frame.
        ViewAnimationSupport.postInvalidateOnAnimation(baseSlider);
    }
}
