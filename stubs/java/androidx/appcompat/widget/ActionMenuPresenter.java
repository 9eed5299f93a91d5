// Stand-in for appcompat's ActionMenuPresenter: only the members this app calls.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public class ActionMenuPresenter {
    // The presenter's callback.
    public MenuPresenter.Callback callback;
    // The menu this presenter shows.
    public MenuBuilder menu;
    // The id of the item whose submenu is open.
    public int openSubMenuId;
}
