// Stand-in for appcompat's MenuItemImpl: only the members this app calls.
package androidx.appcompat.view.menu;

public class MenuItemImpl {
    private final int id;

    public MenuItemImpl(int id) {
        this.id = id;
    }

    public int getItemId() {
        return id;
    }
}
