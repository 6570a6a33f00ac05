package exceptions;

import kotlin.jvm.internal.Intrinsics;

public final class UnknownEscapeException extends LineParseException {
    public UnknownEscapeException(String invalidSymbol, int lineNumber) {
        // Shows the symbol after a backslash, e.g. "[\q]"; the parent adds the line prefix.
        super("According to TOML documentation unknown escape symbols are not allowed. " + "Please check: " + "[" + "\\" + checkValue(invalidSymbol, "invalid") + "]", lineNumber);
    }

    private static String checkValue(String value, String parameterName) {
        Intrinsics.checkNotNullParameter(value, parameterName);
        return value;
    }
}
