// Stand-in for appcompat's MenuBuilder: only the members this app calls.
package j;

public class k_2 {
    // Whether the menu was closed.
    public boolean closed;

    // Closes the menu; allMenusAreClosing tells whether every menu is closing. Nothing is shown
    // here, so the menu only records that it is closed.
    public void c(boolean allMenusAreClosing) {
        closed = true;
    }

    // The root menu; a plain menu is its own root.
    public k_2 k() {
        return this;
    }
}
