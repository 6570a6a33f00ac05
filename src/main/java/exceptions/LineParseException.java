package exceptions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parse exception whose message is prefixed with the line number.
 */
public class LineParseException extends BaseParseException {
    public LineParseException(String message, int lineNumber) {
        super("Line " + lineNumber + ": " + checkValue(message, "message"));
    }

    private static String checkValue(String value, String parameterName) {
        Intrinsics.checkNotNullParameter(value, parameterName);
        return value;
    }
}
