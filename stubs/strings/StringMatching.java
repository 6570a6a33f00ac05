// Stand-in for Kotlin's String.endsWith.
package strings;

import kotlin.text.StringsKt;

public final class StringMatching {
    public static boolean endsWith(String text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }
}
