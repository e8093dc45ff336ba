/*
 * Forwards a composer call to MessageUi.renderCountBadge, passing the stored message type and two
 * colors.
 */
package app.feed2;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EntranceRenderer implements Function2 {
    public final app.ui4.MessageType entranceType;
    public final long titleColor;
    public final long backgroundColor;
    public final int flags;

    public EntranceRenderer(app.ui4.MessageType entranceType, long j, long j2, int i) {
        this.entranceType = entranceType;
        this.titleColor = j;
        this.backgroundColor = j2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        t_2 composer = (t_2) obj;
        ((Integer) obj2).intValue();
        // Bit 1 is set on the stored flags before u_2.M, so flags 4 becomes 5 and flags 1 stays 1.
        MessageUi.renderCountBadge(this.entranceType, this.titleColor, this.backgroundColor, composer, u_2.M(this.flags | 1));
        return Unit.INSTANCE;
    }
}
