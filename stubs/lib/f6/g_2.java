// Stand-in for the shrunk Kotlin library class f6.g_2: builds a map from pairs, in their order.
package f6;

import java.util.LinkedHashMap;
import java.util.Map;

public final class g_2 {
    public static Map b0(p5.b_2... pairs) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (p5.b_2 pair : pairs) {
            map.put(pair.a, pair.b);
        }
        return map;
    }
}
