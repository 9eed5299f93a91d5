// Stand-in for lifecycle's CreationExtras: only the members this app calls.
package androidx.lifecycle.viewmodel;

public class CreationExtras {
}
