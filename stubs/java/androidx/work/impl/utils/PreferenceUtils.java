// Stand-in for WorkManager's PreferenceUtils: only the members this app calls.
package androidx.work.impl.utils;

public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    // A stored time, with null read as 0.
    public static long valueOrZero(Long value) {
        return value != null ? value : 0L;
    }
}
