// Stand-in for the event store's critical-section callback: only the members this app calls.
package g2;

public interface g_2 {
    Object execute();
}
