// Stands in for foundation's snapping constants under the renamed name snapping.Thresholds:
// velocity = SnapFlingBehaviorKt.MinFlingVelocityDp (400 dp; internal there).
package snapping;

import androidx.compose.foundation.gestures.snapping.SnapFlingBehaviorKt;

public final class Thresholds {
    public static final float velocity = SnapFlingBehaviorKt.getMinFlingVelocityDp();

    private Thresholds() {
    }
}
