// Stands in for androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt (R8 name l_2):
// c = LazySaveableStateHolderProvider(content), the package's only composable taking just a content;
// b = LazyLayoutPinnableItemKt.LazyLayoutPinnableItem(key, index, pinnedItemList, content).
package androidx.compose.foundation.lazy.layout;

import androidx.compose.runtime.t_2;
import kotlin.jvm.functions.Function3;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class l_2 {
    private l_2() {
    }

    public static void c(Function3 content, t_2 composer, int changed) {
        LazySaveableStateHolderKt.LazySaveableStateHolderProvider(content, composer.real, changed);
        composer.sync();
    }

    public static void b(Object key, int index, m0_2 pinnedItemList, kotlin.jvm.functions.Function2 content, t_2 composer, int changed) {
        LazyLayoutPinnableItemKt.LazyLayoutPinnableItem(key, index, pinnedItemList.real, content, composer.real, changed);
        composer.sync();
    }

    /**
     * d = SkippableItem(itemProvider, saveableStateHolder, index, key), private to foundation; its
     * caller (the item content lambda, DispatchLambda 4) is library code that the real LazyLayout runs.
     */
    public static void d(Object itemProvider, Object saveableStateHolder, int index, Object key, t_2 composer, int changed) {
    }

    /** m = the measurement state's invalidation after a scroll that needed no remeasure (internal there). */
    public static void m(Object measurementState) {
    }
}
