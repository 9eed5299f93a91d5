// Stand-in for appcompat's ActionMenuPresenter: only the members this app calls.
package androidx.appcompat.widget;

import j.k_2;
import j.w_2;

public class l_2 {
    // The presenter's callback.
    public w_2 f;
    // The menu this presenter shows.
    public k_2 d;
    // The id of the item whose submenu is open.
    public int z;
}
