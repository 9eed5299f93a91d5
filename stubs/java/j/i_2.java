// Stand-in for appcompat's MenuBuilder.Callback: only the members this app calls.
package j;

import android.view.MenuItem;

public interface i_2 {
    boolean h(k_2 menu, MenuItem item);

    void g(k_2 menu);
}
