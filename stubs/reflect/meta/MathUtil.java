// Stands in for an R8-merged helper class (renamed reflect.meta.MathUtil): interpolate is
// androidx.compose.ui.util.MathHelpersKt.lerp(start, stop, fraction).
package reflect.meta;

import androidx.compose.ui.util.MathHelpersKt;

public final class MathUtil {
    private MathUtil() {
    }

    public static float interpolate(float start, float stop, float fraction) {
        return MathHelpersKt.lerp(start, stop, fraction);
    }
}
