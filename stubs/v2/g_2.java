// Stand-in for kotlinx-serialization's UnknownFieldException under its renamed name.
package v2;

import errors.FormatException;

public final class g_2 extends FormatException {
    public g_2(int index) {
        super("An unknown field for index " + index);
    }
}
