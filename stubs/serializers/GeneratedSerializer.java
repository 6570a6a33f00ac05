// Stand-in for kotlinx-serialization's GeneratedSerializer.
package serializers;

public interface GeneratedSerializer extends Serializer {
    Serializer[] childSerializers();

    /**
     * Abstract here, unlike the library's default, which returns an empty array.
     */
    Serializer[] typeParametersSerializers();
}
