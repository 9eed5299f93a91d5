// Stand-in for appcompat's SubMenuBuilder: only the members this app calls.
package androidx.appcompat.view.menu;

public class SubMenuBuilder extends MenuBuilder {
    // The parent menu.
    public final MenuBuilder parentMenu;
    // The item that opens this submenu.
    public final MenuItemImpl item;

    public SubMenuBuilder(MenuBuilder parent, MenuItemImpl item) {
        this.parentMenu = parent;
        this.item = item;
    }

    @Override
    public MenuBuilder getRootMenu() {
        return parentMenu.getRootMenu();
    }
}
