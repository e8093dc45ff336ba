// Stands in for kotlin.collections.MapsKt (R8 name app.lambda.y_2): t0 = plus(map, pair), a new map.
package app.lambda;

import java.util.Map;

import kotlin.Pair;

public final class y_2 {
    private y_2() {
    }

    public static Map t0(Map map, Pair pair) {
        return kotlin.collections.MapsKt.plus(map, pair);
    }
}
