// Stand-in for kotlinx-serialization's plugin helpers.
package serializers;

import descriptors.Descriptor;

import errors.FormatException;

import java.util.ArrayList;

public final class PluginHelpers {
    public static final Serializer[] EMPTY_SERIALIZER_ARRAY = new Serializer[0];

    /** Throws the error naming each required element that was not seen. */
    public static void throwMissingFieldException(int seen, int required, Descriptor descriptor) {
        ArrayList<String> missing = new ArrayList<>();
        int absent = required & ~seen;
        for (int index = 0; index < 32; index++) {
            if ((absent >>> index & 1) != 0) {
                missing.add(descriptor.getElementName(index));
            }
        }
        // Throws FormatException here, where kotlinx-serialization throws MissingFieldException.
        throw new FormatException("Fields " + missing + " are required for type "
                + descriptor.getName() + ", but they were missing");
    }
}
