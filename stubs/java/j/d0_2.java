// Stand-in for appcompat's SubMenuBuilder: only the members this app calls.
package j;

public class d0_2 extends k_2 {
    // The parent menu.
    public final k_2 z;
    // The item that opens this submenu.
    public final m_2 A;

    public d0_2(k_2 parent, m_2 item) {
        this.z = parent;
        this.A = item;
    }

    @Override
    public k_2 k() {
        return z.k();
    }
}
