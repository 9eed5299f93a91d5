// Stand-in for appcompat's cascading popup entry (one shown menu): only the members this app
// calls.
package j;

public final class d_2 {
    public final k_2 b;

    public d_2(k_2 menu) {
        this.b = menu;
    }
}
