// Stand-in for appcompat's delayed submenu runnable: only the members this app calls.
package j;

import androidx.appcompat.widget.z0_2;

public final class c_2 implements Runnable {
    private final d_2 next;

    // listener, item and menu are taken for the caller's sake; only next is used here.
    public c_2(z0_2 listener, d_2 next, m_2 item, k_2 menu) {
        this.next = next;
    }

    // Closes the menu shown after the hovered one, if any.
    @Override
    public void run() {
        if (next != null) {
            next.b.c(false);
        }
    }
}
