// Stand-in for kotlinx-serialization's String serializer; it is its own descriptor.
package serializers;

import app.serialization.ValueReader;

import descriptors.Descriptor;

import encoding.ValueWriter;

public final class StringSerializer implements Serializer, Descriptor {
    public static final StringSerializer INSTANCE = new StringSerializer();

    @Override
    public Object deserialize(ValueReader decoder) {
        return decoder.readString();
    }

    @Override
    public void serialize(ValueWriter encoder, Object value) {
        encoder.writeString((String) value);
    }

    @Override
    public Descriptor getDescriptor() {
        return this;
    }

    @Override
    public String getName() {
        // kotlinx-serialization names its String descriptor "kotlin.String"; this stub returns
        // "String".
        return "String";
    }

    @Override
    public int getElementsCount() {
        return 0;
    }

    @Override
    public String getElementName(int index) {
        throw new IndexOutOfBoundsException(index);
    }

    @Override
    public Descriptor getElementDescriptor(int index) {
        throw new IndexOutOfBoundsException(index);
    }
}
