// Stand-in for the transport context builder, and for the holder built by DelegatingCallback.get():
// only the members this app calls.
package a2;

import android.content.Context;

public final class e_2 {
    /** Backend name. */
    public String a;
    /** Extras. */
    public byte[] d;
    /** Priority. */
    public w1.d_2 e;

    public final Context context;
    public final String symbol;
    public final String dataPtr;
    public final int n;

    public e_2() {
        this(null, null, null, 0);
    }

    public e_2(Context context, String symbol, String dataPtr, int n) {
        this.context = context;
        this.symbol = symbol;
        this.dataPtr = dataPtr;
        this.n = n;
    }

    /** Sets the backend name. */
    public e_2 D(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.a = backendName;
        return this;
    }

    public z1.j_2 j() {
        if (a == null || e == null) {
            throw new IllegalStateException("Missing backend name or priority");
        }
        return new z1.j_2(a, d, e);
    }
}
