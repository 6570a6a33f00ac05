// Stand-in for Kotlin's listOf(array) under its renamed name.
package I1;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class j_2 {
    public static List Y(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
