// Stand-in for kotlinx-serialization's descriptor builder: a descriptor put together element by element.
package descriptors;

public interface DescriptorBuilder {
}
