/*
 * Abstract base carrying one mutable BytesWrapper value, which is null until assigned.
 */
package app.model;

import common.Common;

public abstract class ValueHolder extends Common {

    public BytesWrapper value;

    public ValueHolder() {
        super(0);
    }
}
