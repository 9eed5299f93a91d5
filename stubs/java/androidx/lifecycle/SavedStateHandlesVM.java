// Stand-in for lifecycle's SavedStateHandlesVM, the ViewModel its initializer makes: only the
// members this app calls.
package androidx.lifecycle;

public class SavedStateHandlesVM extends ViewModel {
}
