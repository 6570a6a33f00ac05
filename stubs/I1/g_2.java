// Stand-in for Kotlin's ByteArray.joinToString under its renamed name; mask bit 5 set means no transform.
package I1;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class g_2 {
    public static String b0(byte[] bytes, CharSequence separator, Function1 transform, int mask) {
        return ArraysKt.joinToString(bytes, separator, "", "", -1, "...", (mask & 32) != 0 ? null : transform);
    }
}
