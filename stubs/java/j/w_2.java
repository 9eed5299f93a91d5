// Stand-in for appcompat's MenuPresenter.Callback: only the members this app calls.
package j;

public interface w_2 {
    void a(k_2 menu, boolean allMenusAreClosing);

    boolean d(k_2 subMenu);
}
