// Stand-in for kotlinx-serialization's UnknownFieldException.
package errors;

public final class UnknownFieldException extends FormatException {
    public UnknownFieldException(int index) {
        super("An unknown field for index " + index);
    }
}
