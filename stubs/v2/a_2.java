// Stand-in for kotlinx-serialization's KSerializer under its renamed name.
package v2;

import app.serialization.ValueReader;

import serializers.Serializer;

import w2.e;

public interface a_2 extends Serializer {
    Object deserialize(ValueReader decoder);

    void serialize(x2.c_2 encoder, Object value);

    @Override
    e getDescriptor();
}
