package com.google.android.material.slider;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;
import android.view.ViewOverlay;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.tooltip.TooltipDrawable;

import java.util.Iterator;

import app.ui.DelegatingCallback;

// Removes the value labels from the content view overlay once the hide animation ends.
public final class LabelRemovalListener extends AnimatorListenerAdapter {
    public final BaseSlider slider;

    public LabelRemovalListener(BaseSlider slider) {
        this.slider = slider;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Runs only at animation end, so the labels stay visible while the hide animation plays.
        super.onAnimationEnd(animator);
        ViewGroup contentView = ViewUtils.getContentView(slider);
        DelegatingCallback callback = contentView == null ? null : new DelegatingCallback(contentView);
        // Without a content view no label was added to an overlay, so there is nothing to remove.
        if (callback == null) {
            return;
        }
        // Every label is removed, whether or not it was added to this overlay.
        Iterator<TooltipDrawable> it = slider.labels.iterator();
        while (it.hasNext()) {
            ((ViewOverlay) callback.target).remove(it.next());
        }
    }
}
