// Stands in for media3 exoplayer's MediaMetricsListener (R8 name n5.k; its session is private there,
// so plain): d = the platform PlaybackSession the metrics go to.
package n5;

import android.media.metrics.PlaybackSession;

public final class k {
    public final PlaybackSession d;

    public k(PlaybackSession session) {
        this.d = session;
    }
}
