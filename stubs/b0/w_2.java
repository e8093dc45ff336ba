// Stands in for androidx.compose.foundation.layout.ColumnKt (R8 name b0.w_2):
// a = columnMeasurePolicy(verticalArrangement, horizontalAlignment).
package b0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.t_2;
import androidx.compose.ui.Alignment;

public final class w_2 {
    private w_2() {
    }

    public static y_2 a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, t_2 composer, int changed) {
        // Ignores changed and passes 0, unlike the library, which uses the caller's flags.
        y_2 policy = new y_2(ColumnKt.columnMeasurePolicy(arrangement, alignment, composer.real, 0));
        composer.sync();
        return policy;
    }
}
