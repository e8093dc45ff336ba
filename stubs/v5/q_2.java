// Stands in for androidx.media3.exoplayer.source.MediaSource.MediaPeriodId (R8 name v5.q_2), wrapping a
// real one: a = periodUid, b() = isAd; equal when the real ids are.
package v5;

import androidx.media3.exoplayer.source.MediaSource;

public final class q_2 {
    public final MediaSource.MediaPeriodId real;
    public final Object a;

    public q_2(MediaSource.MediaPeriodId real) {
        this.real = real;
        this.a = real.periodUid;
    }

    public boolean b() {
        return real.isAd();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof q_2 && real.equals(((q_2) other).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
