// Stand-in for lifecycle's Observer: only the members this app calls.
package androidx.lifecycle;

public interface e0_2 {
    void onChanged(Object value);
}
