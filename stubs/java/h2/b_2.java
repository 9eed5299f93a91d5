// Stand-in for the event store's database function callback: only the members this app calls.
package h2;

public interface b_2 {
    Object apply(Object value);
}
