// Stand-in for Kotlin's AbstractCollection: its text form names a self-reference instead of
// recursing into it.
package collections;

import java.util.AbstractCollection;

import lambda.CapturingFunction;

public abstract class BaseCollection extends AbstractCollection {
    @Override
    public String toString() {
        return Iterables.joinToString(this, ", ", "[", "]", new CapturingFunction(this, 2), 0);
    }
}
