// Stands in for androidx.media3.common.Timeline.Period (R8 name e5.l0_2), wrapping a real one: e = positionInWindowUs.
package e5;

import androidx.media3.common.Timeline;

public class l0_2 {
    public final Timeline.Period real = new Timeline.Period();
    public long e;
}
