// Stand-in for kotlinx-serialization's KSerializer: anything that serializes against a descriptor.
package serializers;

import descriptors.Descriptor;

public interface Serializer {
    Descriptor getDescriptor();
}
