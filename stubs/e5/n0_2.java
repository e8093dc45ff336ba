// Stands in for androidx.media3.common.Timeline (R8 name e5.n0_2), wrapping a real one: p() = isEmpty,
// g(uid, period) = getPeriodByUid (filling the period's e).
package e5;

import androidx.media3.common.Timeline;

public class n0_2 {
    public final Timeline real;

    public n0_2(Timeline real) {
        this.real = real;
    }

    public final boolean p() {
        return real.isEmpty();
    }

    public final l0_2 g(Object uid, l0_2 period) {
        real.getPeriodByUid(uid, period.real);
        period.e = period.real.positionInWindowUs;
        return period;
    }
}
