// Stand-in for an EditText helper from the emoji library: only the members this app calls.
package a1;

import android.widget.EditText;

public final class a_2 {
    public final EditText a;

    public a_2(EditText editText) {
        this.a = editText;
    }
}
