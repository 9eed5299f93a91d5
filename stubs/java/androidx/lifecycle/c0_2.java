// Stand-in for lifecycle's MutableLiveData: only the members this app calls.
package androidx.lifecycle;

public class c0_2 {
    // The value last set. Nothing observes it here.
    public Object value;

    // Sets the value.
    public void h(Object value) {
        this.value = value;
    }
}
