// Stands in for kotlin.collections.CollectionsKt.listOf(vararg) under the renamed name app.lambda.Collections.
package app.lambda;

import java.util.List;

public final class Collections {
    private Collections() {}

    public static <T> List<T> listOf(T[] items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }
}
