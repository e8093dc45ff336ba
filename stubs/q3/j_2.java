// Stands in for androidx.compose.ui.viewinterop.AndroidView_androidKt (R8 name q3.j_2):
// b = AndroidView(factory, modifier, update) in its compiled form, with the caller's flags and mask.
package q3;

import androidx.compose.runtime.t_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class j_2 {
    private j_2() {
    }

    public static void b(Function1 factory, Modifier modifier, Function1 update, t_2 composer, int changed, int defaults) {
        AndroidView_androidKt.AndroidView(factory, modifier, update, composer.real, changed, defaults);
        composer.sync();
    }
}
