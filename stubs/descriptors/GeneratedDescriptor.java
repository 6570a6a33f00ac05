// Stand-in for kotlinx-serialization's PluginGeneratedSerialDescriptor.
package descriptors;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

import lambda.CapturingFunction;

import serializers.GeneratedSerializer;

public final class GeneratedDescriptor implements Descriptor, DescriptorBuilder {
    private final String name;
    private final GeneratedSerializer generatedSerializer;
    private final String[] elementNames;
    private int added;

    public GeneratedDescriptor(String name, GeneratedSerializer generatedSerializer, int elementsCount) {
        this.name = name;
        this.generatedSerializer = generatedSerializer;
        this.elementNames = new String[elementsCount];
    }

    /** Adds the next element; optional elements may be absent from the input. */
    public void addElement(String name, boolean optional) {
        // The optional flag is ignored here; kotlinx-serialization's descriptor records it and
        // reports it through isElementOptional.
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
