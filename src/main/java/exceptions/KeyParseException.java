/*
 * Concrete BaseParseException forwarding the given message as is.
 */
package exceptions;

public final class KeyParseException extends BaseParseException {

    public KeyParseException(String message) {
        super(message);
    }
}
