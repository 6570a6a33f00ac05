// Stand-in for kotlinx-serialization's CompositeEncoder; a format implements it.
package encoding;

import descriptors.Descriptor;

import serializers.Serializer;

public interface StructureWriter {
    /** Writes the element at index with its serializer. */
    void writeElement(Descriptor descriptor, int index, Serializer serializer, Object value);

    /** Whether elements equal to their defaults are written too. */
    boolean shouldWriteDefaults();
}
