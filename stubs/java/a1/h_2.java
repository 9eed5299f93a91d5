// Stand-in for a TextView helper from the emoji library: only the members this app calls.
package a1;

import android.widget.TextView;

public final class h_2 {
    public final TextView a;

    public h_2(TextView textView) {
        this.a = textView;
    }
}
