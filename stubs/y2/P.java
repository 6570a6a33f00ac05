// Stand-in for kotlinx-serialization's SerializationConstructorMarker under its renamed name.
package y2;

public final class P {
}
