// Stand-in for the event store's configuration: only the members this app calls.
package g2;

public final class a_2 {
    /** Most events loaded in one batch. */
    public final int b;

    public a_2(int b) {
        this.b = b;
    }
}
