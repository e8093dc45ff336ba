// Stands in for media3 exoplayer's PlaylistTimeline (R8 name m5.f1_2; internal there, so plain over a
// real timeline): h = the timelines of its media sources, in order.
package m5;

import androidx.media3.common.Timeline;

public final class f1_2 extends e5.n0_2 {
    public final e5.n0_2[] h;

    public f1_2(Timeline real, e5.n0_2[] timelines) {
        super(real);
        this.h = timelines;
    }
}
