// Stand-in for kotlinx-serialization's PluginGeneratedSerialDescriptor under its renamed name.
package y2;

import descriptors.Descriptor;
import descriptors.DescriptorBuilder;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

import lambda.CapturingFunction;

import w2.e;

public final class J_2 implements e, DescriptorBuilder {
    private final String name;
    private final u_2 generatedSerializer;
    private final String[] elementNames;
    private int added;

    public J_2(String name, u_2 generatedSerializer, int elementsCount) {
        this.name = name;
        this.generatedSerializer = generatedSerializer;
        this.elementNames = new String[elementsCount];
    }

    /** Adds the next element; optional elements may be absent from the input. */
    public void h(String name, boolean optional) {
        elementNames[added++] = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getElementsCount() {
        return elementNames.length;
    }

    @Override
    public String getElementName(int index) {
        return elementNames[index];
    }

    @Override
    public Descriptor getElementDescriptor(int index) {
        return generatedSerializer.childSerializers()[index].getDescriptor();
    }

    @Override
    public String toString() {
        return CollectionsKt.joinToString(new IntRange(0, elementNames.length - 1), ", ", name + "(", ")", -1,
                "...", new CapturingFunction(this, 5));
    }
}
