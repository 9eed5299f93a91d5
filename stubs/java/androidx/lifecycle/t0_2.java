// Stand-in for lifecycle's ViewModelProvider.Factory: only the members this app calls.
package androidx.lifecycle;

public interface t0_2 {
    q0_2 f(Class<?> modelClass, e1.c_2 extras);
}
