/*
 * Wraps a byte array that must not be null; a null argument throws NullPointerException naming
 * "origin". toString shows the array's identity string, not its bytes.
 */
package app.model;

import common.Common;

import java.util.Objects;

public final class BytesWrapper extends Common {

    public BytesWrapper(byte[] origin) {
        super(0);
        Objects.requireNonNull(origin, "origin");
        this.origin = origin;
    }

    public final Object origin;

    @Override
    public final String toString() {
        return BytesWrapper.class.getSimpleName() + "[" + origin.toString() + "]";
    }
}
