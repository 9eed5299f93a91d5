// Stand-in for a library error helper: only the members this app calls.
package a2;

import java.util.Iterator;

public final class c_2 extends RuntimeException {
    private c_2(Object item) {
        super(String.valueOf(item));
    }

    // The error for the next element of the iterator, which was not expected to have one.
    public static c_2 g(Iterator<?> iterator) {
        return new c_2(iterator.next());
    }
}
