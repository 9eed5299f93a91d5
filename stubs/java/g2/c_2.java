// Stand-in for the event store's dropped-event counter: only the members this app calls.
package g2;

public interface c_2 {
    /** Records that count events of the log source key were dropped for the reason. */
    void s(long count, c2.c_2 reason, String key);
}
