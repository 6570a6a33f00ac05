// Stand-in for kotlinx-serialization's plugin helpers under their renamed name.
package y2;

import errors.FormatException;

import java.util.ArrayList;

import v2.a_2;

import w2.e;

public final class H_2 {
    public static final a_2[] b = new a_2[0];

    /** Throws the error naming each required element that was not seen. */
    public static void d(int seen, int required, e descriptor) {
        ArrayList<String> missing = new ArrayList<>();
        int absent = required & ~seen;
        for (int index = 0; index < 32; index++) {
            if ((absent >>> index & 1) != 0) {
                missing.add(descriptor.getElementName(index));
            }
        }
        throw new FormatException("Fields " + missing + " are required for type "
                + descriptor.getName() + ", but they were missing");
    }
}
