// Stand-in for androidx.core's MenuHostHelper (newer than the androidx.core served here): only the
// members this app calls.
package androidx.core.view;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuHostHelper {
    public final CopyOnWriteArrayList<Object> menuProviders = new CopyOnWriteArrayList<>();
}
