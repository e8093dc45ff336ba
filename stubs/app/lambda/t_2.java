// Stands in for kotlin.collections.EmptyMap (R8 name app.lambda.t_2): a = the empty map.
package app.lambda;

import java.util.Map;

public final class t_2 {
    public static final Map a = kotlin.collections.MapsKt.emptyMap();

    private t_2() {
    }
}
