// Stand-in for appcompat's ActionMenuView.OnMenuItemClickListener: the app calls none of its
// members.
package androidx.appcompat.widget;

public interface p_2 {
}
