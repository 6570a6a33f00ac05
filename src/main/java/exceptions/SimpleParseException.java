/*
 * Concrete BaseParseException that keeps the caller's message unchanged.
 */
package exceptions;

public final class SimpleParseException extends BaseParseException {
    public SimpleParseException(String message) {
        super(message);
    }
}
