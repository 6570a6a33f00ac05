// Stand-in for Kotlin's Char.isWhitespace.
package text;

import kotlin.text.CharsKt;

public final class Chars {
    public static boolean isWhitespace(char ch) {
        return CharsKt.isWhitespace(ch);
    }
}
