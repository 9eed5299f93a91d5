// Stand-in for androidx.customview's ExploreByTouchHelper under its minified names: only the
// members this app calls; the work is handed on to the real ExploreByTouchHelper.
package touchaccess;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import java.util.ArrayList;
import java.util.List;

import nodeinfo.NodeInfoWrapper;

public abstract class VirtualViewHelper extends ExploreByTouchHelper {
    public VirtualViewHelper(View host) {
        super(host);
    }

    /** The virtual view at the point. */
    public abstract int n(float x, float y);

    /** Adds the ids of the visible virtual views. */
    public abstract void o(ArrayList list);

    /** Performs an action on a virtual view. */
    public abstract boolean s(int virtualViewId, int action, Bundle arguments);

    /** Fills in the node of a virtual view. */
    public abstract void u(int virtualViewId, NodeInfoWrapper node);

    /** Tells accessibility services that a virtual view changed. */
    public final void p(int virtualViewId) {
        invalidateVirtualView(virtualViewId);
    }

    /** Sends an accessibility event of the given type for a virtual view. */
    public final boolean x(int virtualViewId, int eventType) {
        return sendEventForVirtualView(virtualViewId, eventType);
    }

    @Override
    protected final int getVirtualViewAt(float x, float y) {
        return n(x, y);
    }

    @Override
    protected final void getVisibleVirtualViews(List<Integer> virtualViewIds) {
        ArrayList<Integer> ids = new ArrayList<>();
        o(ids);
        virtualViewIds.addAll(ids);
    }

    @Override
    protected final boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        return s(virtualViewId, action, arguments);
    }

    @Override
    protected final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        u(virtualViewId, new NodeInfoWrapper(node.unwrap()));
    }
}
