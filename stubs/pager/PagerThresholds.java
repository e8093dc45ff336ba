// Stands in for foundation's pager constants under the renamed name pager.PagerThresholds:
// minDistance = PagerStateKt.DefaultPositionThreshold (56 dp; internal there).
package pager;

import androidx.compose.foundation.pager.PagerStateKt;

public final class PagerThresholds {
    public static final float minDistance = PagerStateKt.getDefaultPositionThreshold();

    private PagerThresholds() {
    }
}
