// Stand-in for appcompat's MenuItemImpl: only the members this app calls.
package j;

public class m_2 {
    // The item id.
    public final int a;

    public m_2(int id) {
        this.a = id;
    }
}
