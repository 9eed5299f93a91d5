// Stand-in for lifecycle's CreationExtras: only the members this app calls.
package e1;

public class c_2 {
}
