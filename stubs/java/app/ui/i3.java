// Stand-in for the app's hidden-string accessor. It decodes nothing: it returns a placeholder
// made from the index.
package app.ui;

public final class i3 {
    private i3() {
    }

    public static String f(int index) {
        return "s" + index;
    }
}
