// Stand-in for kotlinx-serialization's CompositeDecoder under its renamed name; a format implements it.
package l0;

import w2.e;

public interface g_2 {
    /** The index of the next element, or -1 at the end of the structure. */
    int G(e descriptor);

    /** Reads the element at index with its serializer. */
    Object I(e descriptor, int index, v2.a_2 serializer);
}
