// Stand-in for Kotlin's string helpers; in indexOf, mask bit 1 means the start index is defaulted.
package strings;

import kotlin.text.StringsKt;

import ranges.IndexRange;

public final class Strings {
    public static int indexOf(CharSequence text, char ch, int startIndex, int mask) {
        return StringsKt.indexOf(text, ch, (mask & 2) != 0 ? 0 : startIndex, false);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String substring(String text, IndexRange range) {
        return text.substring(range.first, range.last + 1);
    }
}
