// Stand-in for a library target that takes an int value: only the members this app calls.
package f0;

public interface b_2 {
    void g(int value);
}
