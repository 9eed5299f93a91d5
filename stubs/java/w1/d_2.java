// Stand-in for the transport event priority enum: only the members this app calls.
package w1;

public enum d_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
