// Stands in for an R8-merged helper class (renamed reflect.meta.MathUtil): interpolate is
// androidx.compose.ui.util.MathHelpersKt.lerp(start, stop, fraction). render is an app composable the
// merged class also held (SwitchedComposableLambda kind 13 restarts it); written from that caller.
package reflect.meta;

import androidx.compose.ui.util.MathHelpersKt;

public final class MathUtil {
    private MathUtil() {
    }

    public static float interpolate(float start, float stop, float fraction) {
        return MathHelpersKt.lerp(start, stop, fraction);
    }

    /** A tappable "重试" (retry) text bound to onClick; only its restart lambda names it. */
    public static void render(kotlin.jvm.functions.Function0<?> onClick, androidx.compose.runtime.t_2 composer, int changed) {
        reflect.meta.MathUtilUi.render(onClick, composer, changed);
    }
}
