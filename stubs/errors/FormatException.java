// Stand-in for kotlinx-serialization's SerializationException: the parent of format and parse errors.
package errors;

public class FormatException extends RuntimeException {
    public FormatException(String message) {
        super(message);
    }
}
