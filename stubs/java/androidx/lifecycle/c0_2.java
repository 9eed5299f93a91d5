// Stand-in for lifecycle's MutableLiveData: only the members this app calls.
package androidx.lifecycle;

public class c0_2 {
    // Sets the value. Nothing observes it here.
    public void h(Object value) {
    }
}
