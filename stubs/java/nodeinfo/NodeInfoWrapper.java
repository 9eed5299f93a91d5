// Stand-in for androidx.core's AccessibilityNodeInfoCompat under its minified name: only the
// members this app calls.
package nodeinfo;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class NodeInfoWrapper {
    public final AccessibilityNodeInfo info;

    public NodeInfoWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public void addNodeAction(NodeAction action) {
        AccessibilityNodeInfoCompat.wrap(info).addAction(action.action);
    }

    public void addAction(int action) {
        AccessibilityNodeInfoCompat.wrap(info).addAction(action);
    }

    public void setClassName(CharSequence className) {
        info.setClassName(className);
    }

    public void setContentDescription(CharSequence description) {
        info.setContentDescription(description);
    }
}
