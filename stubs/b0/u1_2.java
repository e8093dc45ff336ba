// Stands in for androidx.compose.foundation.layout.RowKt (R8 name b0.u1_2):
// a = rowMeasurePolicy(horizontalArrangement, verticalAlignment).
package b0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.t_2;
import androidx.compose.ui.Alignment;

public final class u1_2 {
    private u1_2() {
    }

    public static v1_2 a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, t_2 composer, int changed) {
        // Ignores changed and passes 0, unlike the library, which uses the caller's flags.
        v1_2 policy = new v1_2(RowKt.rowMeasurePolicy(arrangement, alignment, composer.real, 0));
        composer.sync();
        return policy;
    }
}
