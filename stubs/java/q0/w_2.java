// Stand-in for androidx.core's OnApplyWindowInsetsListener: only the members this app calls.
package q0;

import android.view.View;

public interface w_2 {
    f2_2 k(View view, f2_2 insets);
}
