// Stands in for androidx.compose.foundation.layout.BoxKt (R8 name b0.p_2):
// d = maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints), a = Box(modifier).
package b0;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.t_2;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import composebridge.Compiled;
import o2.r0_2;

public final class p_2 {
    private p_2() {
    }

    public static r0_2 d(Alignment alignment, boolean propagateMinConstraints) {
        return r0_2.of(BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
    }

    public static void a(Modifier modifier, t_2 composer, int changed) {
        Compiled.box(modifier, composer.real, changed);
        composer.sync();
    }
}
