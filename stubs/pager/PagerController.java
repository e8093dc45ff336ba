// Stands in for androidx.compose.foundation.pager.PagerState under the renamed name
// pager.PagerController, wrapping a real one: layoutInfo, density and pageSpan (= pageSizeWithSpacing;
// density and pageSpan are internal there). density.toPixels(dp) is Density.toPx(dp).
package pager;

import androidx.compose.foundation.pager.PagerLayoutInfo;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.ui.unit.Density;

public final class PagerController {
    public final PagerState real;

    public PagerController(PagerState real) {
        this.real = real;
    }

    public PagerLayoutInfo layoutInfo() {
        return real.getLayoutInfo();
    }

    public Pixels getDensity() {
        return new Pixels(real.getDensity$foundation_release());
    }

    public int pageSpan() {
        return real.getPageSizeWithSpacing$foundation_release();
    }

    /** The pager's density as the code reads it: toPixels(dp) = Density.toPx. */
    public static final class Pixels {
        public final Density real;

        Pixels(Density real) {
            this.real = real;
        }

        public float toPixels(float dp) {
            return dp * real.getDensity();
        }
    }
}
