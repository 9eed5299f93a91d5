// Stand-in for appcompat's Toolbar: only the members this app calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class Toolbar extends FrameLayout {
    // The menu providers.
    public final MenuProviders H = new MenuProviders();
    // The item-click listener.
    public r3 J;

    public Toolbar(Context context) {
        super(context);
    }
}
