package exceptions;

import checks.NullChecks;

/**
 * Parse exception whose message is prefixed with the line number.
 */
public class LineParseException extends BaseParseException {
    public LineParseException(String message, int lineNumber) {
        super("Line " + lineNumber + ": " + checkValue(message, "message"));
    }

    private static String checkValue(String value, String parameterName) {
        NullChecks.checkParameter(value, parameterName);
        return value;
    }
}
