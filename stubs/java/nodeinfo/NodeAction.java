// Stand-in for androidx.core's AccessibilityActionCompat under its minified name: only the
// members this app calls.
package nodeinfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;

public final class NodeAction {
    public static final NodeAction SET_PROGRESS = new NodeAction(AccessibilityActionCompat.ACTION_SET_PROGRESS);

    final AccessibilityActionCompat action;

    private NodeAction(AccessibilityActionCompat action) {
        this.action = action;
    }
}
