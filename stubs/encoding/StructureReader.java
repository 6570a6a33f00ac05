// Stand-in for kotlinx-serialization's CompositeDecoder; a format implements it.
package encoding;

import descriptors.Descriptor;

import serializers.Serializer;

public interface StructureReader {
    /** The index of the next element, or -1 at the end of the structure. */
    int readElementIndex(Descriptor descriptor);

    /** Reads the element at index with its serializer. */
    Object readElement(Descriptor descriptor, int index, Serializer serializer);
}
