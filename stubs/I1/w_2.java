// Stand-in for Kotlin's mapOf(pairs) under its renamed name.
package I1;

import H1.e;

import java.util.LinkedHashMap;
import java.util.Map;

public final class w_2 {
    public static Map X(e... pairs) {
        Map map = new LinkedHashMap();
        for (e pair : pairs) {
            map.put(pair.e, pair.k);
        }
        return map;
    }
}
