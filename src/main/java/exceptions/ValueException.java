/*
 * Concrete BaseParseException passing its message straight to the parent.
 */
package exceptions;

public final class ValueException extends BaseParseException {

    public ValueException(String message) {
        super(message);
    }
}
