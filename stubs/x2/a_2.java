// Stand-in for kotlinx-serialization's CompositeEncoder under its renamed name; a format implements it.
package x2;

import w2.e;

public interface a_2 {
    /** Writes the element at index with its serializer. */
    void a(e descriptor, int index, v2.a_2 serializer, Object value);

    /** Whether elements equal to their defaults are written too. */
    boolean c();
}
