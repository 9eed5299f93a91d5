// Stand-in for lifecycle's MutableLiveData: only the members this app calls.
package androidx.lifecycle;

public class MutableLiveData {
    // The value last set. Nothing observes it here.
    private Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
