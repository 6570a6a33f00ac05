package exceptions;

import kotlin.jvm.internal.Intrinsics;

public final class LineException extends BaseParseException {

    public LineException(String message, int lineNumber) {
        super("Line " + lineNumber + ": " + checkValue(message, "message"));
    }

    private static String checkValue(String value, String argumentName) {
        Intrinsics.checkNotNullParameter(value, argumentName);
        return value;
    }
}
