// Stands in for an R8-merged helper class (renamed reflect.meta.MathUtil): interpolate is
// androidx.compose.ui.util.MathHelpersKt.lerp(start, stop, fraction). render is an app composable the
// merged class also held (SwitchedComposableLambda kind 13 restarts it); written from that caller.
// The checks and int maths are Guava's (Preconditions, IntMath), which codec/ and intarray/ call.
package reflect.meta;

import androidx.compose.ui.util.MathHelpersKt;
import com.google.common.base.Preconditions;
import com.google.common.math.IntMath;
import java.math.RoundingMode;

public final class MathUtil {
    private MathUtil() {
    }

    public static float interpolate(float start, float stop, float fraction) {
        return MathHelpersKt.lerp(start, stop, fraction);
    }

    public static void checkArgument(boolean expression) {
        Preconditions.checkArgument(expression);
    }

    public static int checkElementIndex(int index, int size) {
        return Preconditions.checkElementIndex(index, size);
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        Preconditions.checkPositionIndexes(start, end, size);
    }

    /** log2 of a power of two (RoundingMode.UNNECESSARY: any other value throws ArithmeticException). */
    public static int log2(int x) {
        return IntMath.log2(x, RoundingMode.UNNECESSARY);
    }

    /** p / q rounded up (RoundingMode.CEILING). */
    public static int divide(int p, int q) {
        return IntMath.divide(p, q, RoundingMode.CEILING);
    }

    /** A tappable "重试" (retry) text bound to onClick; only its restart lambda names it. */
    public static void render(kotlin.jvm.functions.Function0<?> onClick, androidx.compose.runtime.t_2 composer, int changed) {
        reflect.meta.MathUtilUi.render(onClick, composer, changed);
    }
}
