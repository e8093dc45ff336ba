// Stands in for kotlin.collections.CollectionsKt under the renamed name app.lambda.CollectionsKt: toList.
package app.lambda;

import java.util.List;

public final class CollectionsKt {
    private CollectionsKt() {}

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.toList(items);
    }
}
