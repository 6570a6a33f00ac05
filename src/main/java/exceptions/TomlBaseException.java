/*
 * Abstract FormatException root that forwards its message, separate from BaseParseException.
 */
package exceptions;

import errors.FormatException;

public abstract class TomlBaseException extends FormatException {
    public TomlBaseException(String message) {
        super(message);
    }
}
