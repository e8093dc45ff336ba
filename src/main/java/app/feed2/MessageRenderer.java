/*
 * Forwards a composer call to MessageUi.renderMessageCard, passing the stored text, label, color,
 * enabled flag and click callback.
 */
package app.feed2;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MessageRenderer implements Function2 {
    public final long color;
    public final boolean enabled;
    public final int flags;
    public final String label;
    public final Function0 onClick;
    public final String text;

    /**
     * The first string becomes text and the second becomes label, the same order in which
     * renderMessageCard receives them.
     */
    public MessageRenderer(String str, String str2, long j, boolean z, Function0 onClick, int i) {
        this.text = str;
        this.label = str2;
        this.color = j;
        this.enabled = z;
        this.onClick = onClick;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        t_2 composer = (t_2) obj;
        ((Integer) obj2).getClass();
        // flags is OR-ed with 1 before u_2.M, so 0 becomes 1 and 6 becomes 7.
        MessageUi.renderMessageCard(this.text, this.label, this.color, this.enabled, this.onClick, composer, u_2.M(this.flags | 1));
        return Unit.INSTANCE;
    }
}
