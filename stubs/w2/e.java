// Stand-in for kotlinx-serialization's SerialDescriptor under its renamed name.
package w2;

import descriptors.Descriptor;

public interface e extends Descriptor {
}
