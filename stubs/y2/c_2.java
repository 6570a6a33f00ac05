// Stand-in for kotlinx-serialization's list serializer under its renamed name; it is its own
// descriptor, whose elements are named by their index.
package y2;

import app.serialization.ValueReader;

import descriptors.Descriptor;

import java.util.ArrayList;
import java.util.List;

import l0.g_2;

import v2.a_2;

import w2.e;

public final class c_2 implements a_2, e {
    private final a_2 element;

    public c_2(a_2 element) {
        this.element = element;
    }

    @Override
    public Object deserialize(ValueReader decoder) {
        g_2 structure = decoder.readValue(this);
        ArrayList list = new ArrayList();
        for (int index = structure.G(this); index != -1; index = structure.G(this)) {
            list.add(structure.I(this, index, element));
        }
        return list;
    }

    @Override
    public void serialize(x2.c_2 encoder, Object value) {
        x2.a_2 output = encoder.a(this);
        List list = (List) value;
        for (int index = 0; index < list.size(); index++) {
            output.a(this, index, element, list.get(index));
        }
    }

    @Override
    public e getDescriptor() {
        return this;
    }

    @Override
    public String getName() {
        return "List<" + element.getDescriptor().getName() + ">";
    }

    @Override
    public int getElementsCount() {
        return 1;
    }

    @Override
    public String getElementName(int index) {
        return String.valueOf(index);
    }

    @Override
    public Descriptor getElementDescriptor(int index) {
        return element.getDescriptor();
    }
}
