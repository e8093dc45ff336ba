// Stands in for androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt (R8 name l_2):
// c = LazySaveableStateHolderProvider(content), the package's only composable taking just a content.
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
}
