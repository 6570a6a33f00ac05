// Stand-in for kotlinx-serialization's KSerializer: reads a value from a ValueReader and writes it
// to a ValueWriter, against its descriptor.
package serializers;

import app.serialization.ValueReader;

import descriptors.Descriptor;

import encoding.ValueWriter;

public interface Serializer {
    Object deserialize(ValueReader decoder);

    void serialize(ValueWriter encoder, Object value);

    Descriptor getDescriptor();
}
