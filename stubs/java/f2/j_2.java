// Stand-in for the upload scheduler that owns the event store: only the members this app calls.
package f2;

public final class j_2 {
    /** The event store. */
    public final g2.i_2 c;
    /** The dropped-event counter. */
    public final g2.c_2 i;

    public j_2(g2.i_2 store) {
        this.c = store;
        this.i = store;
    }
}
