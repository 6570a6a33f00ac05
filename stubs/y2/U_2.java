// Stand-in for kotlinx-serialization's String serializer under its renamed name; it is its own descriptor.
package y2;

import app.serialization.ValueReader;

import descriptors.Descriptor;

import v2.a_2;

import w2.e;

public final class U_2 implements a_2, e {
    public static final U_2 a = new U_2();

    @Override
    public Object deserialize(ValueReader decoder) {
        return decoder.readString();
    }

    @Override
    public void serialize(x2.c_2 encoder, Object value) {
        encoder.writeString((String) value);
    }

    @Override
    public e getDescriptor() {
        return this;
    }

    @Override
    public String getName() {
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
