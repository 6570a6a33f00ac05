/*
 * TomlBaseException that keeps the caller's message unchanged, after a Kotlin non-null check that
 * throws when the message is null.
 */
package exceptions;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationException extends TomlBaseException {

    public ValidationException(String message) {
        super(checkValue(message, "message"));
    }

    private static String checkValue(String value, String parameterName) {
        Intrinsics.checkNotNullParameter(value, parameterName);
        return value;
    }
}
