package com.google.android.material.slider;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;
import android.view.ViewOverlay;

import com.google.android.material.internal.g0_2;

import java.util.Iterator;

import app.ui.DelegatingCallback;
import tooltip.LabelDrawable;

// Removes the value labels from the content view overlay once the hide animation ends.
public final class b_2 extends AnimatorListenerAdapter {
    public final BaseSlider a;

    public b_2(BaseSlider slider) {
        this.a = slider;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Runs only at animation end, so the labels stay visible while the hide animation plays.
        super.onAnimationEnd(animator);
        BaseSlider baseSlider = this.a;
        ViewGroup contentView = g0_2.h(baseSlider);
        DelegatingCallback callback = contentView == null ? null : new DelegatingCallback(contentView);
        // Without a content view no label was added to an overlay, so there is nothing to remove.
        if (callback == null) {
            return;
        }
        // Every label in l is removed, whether or not it was added to this overlay.
        Iterator it = baseSlider.l.iterator();
        while (it.hasNext()) {
            ((ViewOverlay) callback.target).remove((LabelDrawable) it.next());
        }
    }
}
