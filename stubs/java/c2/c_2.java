// Stand-in for the dropped-event reason enum: only the members this app calls.
package c2;

public enum c_2 {
    INVALID_PAYLOD
}
