// Stand-in for kotlinx-serialization's Encoder; a format implements it.
package encoding;

import descriptors.Descriptor;

public interface ValueWriter {
    /** Begins a structure of the given descriptor and returns its writer. */
    StructureWriter beginStructure(Descriptor descriptor);

    void writeString(String value);
}
