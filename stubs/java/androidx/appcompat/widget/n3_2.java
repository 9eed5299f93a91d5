// Stand-in for appcompat's Toolbar menu-click listener: only the members this app calls.
package androidx.appcompat.widget;

public class n3_2 implements p_2 {
    public final Toolbar b;

    public n3_2(Toolbar toolbar) {
        this.b = toolbar;
    }
}
