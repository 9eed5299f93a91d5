// Stand-in for lifecycle's ViewModelInitializer: only the members this app calls.
package e1;

public final class d_2 {
    public final Class<?> a;

    public d_2(Class<?> modelClass) {
        this.a = modelClass;
    }
}
