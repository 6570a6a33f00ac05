package exceptions;

import kotlin.jvm.internal.Intrinsics;

/**
 * That's an exception to throw in the case of internal Ktoml failures. All internal
 * failures do not have the Position.
 */
public final class InternalException extends BaseParseException {

    /**
     * Adds a fixed notice that the failure is internal, not caused by the input; a null message is
     * rejected first.
     */
    public InternalException(String message) {
        super(checkValue(message, "message") + " " + "It's an internal error - you can do nothing with it," +
                " please report it to " + "https://github.com/akuleshov7/ktoml/");
    }

    private static String checkValue(String value, String argumentName) {
        Intrinsics.checkNotNullParameter(value, argumentName);
        return value;
    }
}
