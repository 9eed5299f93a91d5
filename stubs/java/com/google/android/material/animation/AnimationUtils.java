// Stand-in for Material's animation utilities: only the members this app calls.
package com.google.android.material.animation;

public final class AnimationUtils {
    private AnimationUtils() {
    }

    /** Maps fraction from [startFraction, endFraction] onto [startValue, endValue], clamped. */
    public static float lerp(float startValue, float endValue, float startFraction, float endFraction,
            float fraction) {
        if (fraction <= startFraction) {
            return startValue;
        }
        if (fraction >= endFraction) {
            return endValue;
        }
        return startValue + (endValue - startValue) * (fraction - startFraction) / (endFraction - startFraction);
    }
}
