package exceptions;

import errors.FormatException;

/**
 * Parent of the parse exceptions.
 */
public abstract class BaseParseException extends FormatException {

    public BaseParseException(String message) {
        super(message);
    }
}
