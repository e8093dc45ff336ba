// Stands in for media3 exoplayer's PlaybackInfo (R8 name m5.z0_2; its fields are package-private
// there, so plain): a = timeline, b = periodId, d = requestedContentPositionUs, s = positionUs.
package m5;

public final class z0_2 {
    public final e5.n0_2 a;
    public final v5.q_2 b;
    public final long d;
    public volatile long s;

    public z0_2(e5.n0_2 timeline, v5.q_2 periodId, long requestedContentPositionUs, long positionUs) {
        this.a = timeline;
        this.b = periodId;
        this.d = requestedContentPositionUs;
        this.s = positionUs;
    }
}
