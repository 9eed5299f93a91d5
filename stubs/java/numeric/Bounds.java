// Stand-in for androidx.core's MathUtils: only the members this app calls.
package numeric;

public final class Bounds {
    private Bounds() {
    }

    public static float clamp(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }
}
