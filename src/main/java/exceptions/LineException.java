package exceptions;

import checks.NullChecks;

public final class LineException extends BaseParseException {

    public LineException(String message, int lineNumber) {
        super("Line " + lineNumber + ": " + checkValue(message, "message"));
    }

    private static String checkValue(String value, String argumentName) {
        NullChecks.checkParameter(value, argumentName);
        return value;
    }
}
