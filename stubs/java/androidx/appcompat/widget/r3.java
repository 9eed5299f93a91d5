// Stand-in for appcompat's Toolbar.OnMenuItemClickListener: the app calls none of its members.
package androidx.appcompat.widget;

public interface r3 {
}
