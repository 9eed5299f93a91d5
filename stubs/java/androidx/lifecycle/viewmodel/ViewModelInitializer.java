// Stand-in for lifecycle's ViewModelInitializer: only the members this app calls.
package androidx.lifecycle.viewmodel;

public final class ViewModelInitializer {
    public final Class<?> clazz;

    public ViewModelInitializer(Class<?> modelClass) {
        this.clazz = modelClass;
    }
}
