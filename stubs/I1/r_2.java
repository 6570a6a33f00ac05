// Stand-in for Kotlin's empty list under its renamed name.
package I1;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class r_2 {
    public static final List e = CollectionsKt.emptyList();
}
