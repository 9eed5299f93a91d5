// Stand-in for a lifecycle ViewModel subclass: only the members this app calls.
package androidx.lifecycle;

public class m0_2 extends q0_2 {
}
