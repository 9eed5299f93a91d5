// Stand-in for the transport context (backend, extras, priority): only the members this app calls.
package z1;

public final class j_2 {
    /** Backend name. */
    public final String a;
    /** Extras. */
    public final byte[] b;
    public final w1.d_2 c;

    public j_2(String a, byte[] b, w1.d_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /** A builder with the default priority. */
    public static a2.e_2 a() {
        a2.e_2 builder = new a2.e_2();
        builder.e = w1.d_2.DEFAULT;
        return builder;
    }
}
