// Stand-in for appcompat's CascadingMenuPopup: only the members this app calls.
package j;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public final Handler g;
    // The shown menus, outermost first.
    public final List<d_2> i = new ArrayList<>();

    public e_2(Handler handler) {
        this.g = handler;
    }
}
