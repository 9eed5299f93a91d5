// Stand-in for a library Provider-like interface: only the members this app calls.
package b2;

public interface b_2 {
    Object get();
}
