// Stand-in for a persisted event of the event store: only the members this app calls.
package g2;

public final class b_2 {
    /** Row id. */
    public final long a;
    public final z1.j_2 b;
    public final z1.i_2 c;

    public b_2(long a, z1.j_2 b, z1.i_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
