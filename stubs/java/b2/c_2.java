// Stand-in for a library holder of an application Context: only the members this app calls.
package b2;

public final class c_2 {
    public final Object b;

    public c_2(Object context) {
        this.b = context;
    }
}
