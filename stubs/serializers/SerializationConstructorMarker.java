// Stand-in for kotlinx-serialization's SerializationConstructorMarker.
package serializers;

public final class SerializationConstructorMarker {
}
