/*
 * Concrete BaseParseException that passes its message through unchanged.
 */
package exceptions;

public final class ConversionException extends BaseParseException {

    public ConversionException(String message) {
        super(message);
    }
}
