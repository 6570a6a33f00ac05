// Stand-in for kotlinx-serialization's SerialDescriptor.
package descriptors;

/**
 * Lacks SerialDescriptor's kind, nullability and annotations.
 */
public interface Descriptor {
    String getName();

    int getElementsCount();

    String getElementName(int index);

    Descriptor getElementDescriptor(int index);
}
