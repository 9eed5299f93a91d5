// Stand-in for appcompat's MenuBuilder: only the members this app calls.
package j;

public class k_2 {
    // Closes the menu; allMenusAreClosing tells whether every menu is closing. Nothing is shown
    // here, so there is nothing to close.
    public void c(boolean allMenusAreClosing) {
    }

    // The root menu; a plain menu is its own root.
    public k_2 k() {
        return this;
    }
}
