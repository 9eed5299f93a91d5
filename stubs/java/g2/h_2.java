// Stand-in for an event metadata name/value pair: only the members this app calls.
package g2;

public final class h_2 {
    public final String a;
    public final String b;

    public h_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
