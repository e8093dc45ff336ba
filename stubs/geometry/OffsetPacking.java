// Stands in for androidx.compose.ui.geometry.OffsetKt under the renamed name
// geometry.OffsetPacking: pack(x, y) = Offset(x, y), the packed long.
package geometry;

import androidx.compose.ui.geometry.OffsetKt;

public final class OffsetPacking {
    private OffsetPacking() {
    }

    public static long pack(float x, float y) {
        return OffsetKt.Offset(x, y);
    }
}
