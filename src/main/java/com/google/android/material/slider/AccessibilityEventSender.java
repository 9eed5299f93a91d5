package com.google.android.material.slider;

import android.view.accessibility.AccessibilityEvent;

// Sends a view-selected accessibility event for the virtual view with index virtualViewId.
public final class AccessibilityEventSender implements Runnable {
    public final BaseSlider slider;
    public int virtualViewId;

    public AccessibilityEventSender(BaseSlider slider) {
        this.slider = slider;
        // Stays -1 until a caller assigns the virtual view index.
        this.virtualViewId = -1;
    }

    @Override
    public final void run() {
        slider.accessibilityHelper.sendEventForVirtualView(
                virtualViewId, AccessibilityEvent.TYPE_VIEW_SELECTED);
    }
}
