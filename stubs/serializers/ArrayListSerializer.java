// Stand-in for kotlinx-serialization's list serializer; it is its own
// descriptor, whose elements are named by their index.
package serializers;

import app.serialization.ValueReader;

import descriptors.Descriptor;

import encoding.StructureReader;
import encoding.StructureWriter;
import encoding.ValueWriter;

import java.util.ArrayList;
import java.util.List;

public final class ArrayListSerializer implements Serializer, Descriptor {
    private final Serializer element;

    public ArrayListSerializer(Serializer element) {
        this.element = element;
    }

    @Override
    public Object deserialize(ValueReader decoder) {
        StructureReader structure = decoder.readValue(this);
        ArrayList list = new ArrayList();
        for (int index = structure.readElementIndex(this); index != -1; index = structure.readElementIndex(this)) {
            list.add(structure.readElement(this, index, element));
        }
        return list;
    }

    @Override
    public void serialize(ValueWriter encoder, Object value) {
        // No size is passed on here, unlike kotlinx-serialization's beginCollection.
        StructureWriter output = encoder.beginStructure(this);
        List list = (List) value;
        for (int index = 0; index < list.size(); index++) {
            output.writeElement(this, index, element, list.get(index));
        }
    }

    @Override
    public Descriptor getDescriptor() {
        return this;
    }

    @Override
    public String getName() {
        // This name differs from kotlinx-serialization, which names this descriptor
        // kotlin.collections.ArrayList.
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
