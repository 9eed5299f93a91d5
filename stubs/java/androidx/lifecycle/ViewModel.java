// Stand-in for lifecycle's ViewModel: only the members this app calls.
package androidx.lifecycle;

public abstract class ViewModel {
}
