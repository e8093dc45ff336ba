/*
 * Replays ten stored values into one of two load-more composables, picked by kind. invoke forwards
 * every other stored value in the order the constructor received it, along with the composer from
 * the first argument and bits derived from flags.
 */
package app.concept2;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.ui3.AppComposeKt;
import app.lazylist.w_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardContent implements Function2 {
    public final int kind;
    public final w_2 modifier;
    public final int count;
    public final boolean enabled;
    public final boolean selected;
    public final boolean visible;
    public final String label;
    public final Function0 onClick;
    public final int index;
    public final int flags;

    /**
     * Parameter order differs from field order: kind is the last argument but the first field
     * assigned.
     */
    public CardContent(w_2 modifier, int count, boolean enabled, boolean selected, boolean visible, String label, Function0 onClick, int index, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.count = count;
        this.enabled = enabled;
        this.selected = selected;
        this.visible = visible;
        this.label = label;
        this.onClick = onClick;
        this.index = index;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Kind 0 renders SelroZaScreen.LoadMoreFooter, and any other kind renders
        // AppComposeKt.LoadMoreStaggeredGrid. Both receive identical arguments in the same order.
        switch (kind) {
            case 0: {
                t_2 composer = (t_2) o;
                ((Integer) o1).getClass();
                // The Integer argument is only cast to check its type. u_2.M receives the stored
                // flags with bit 0 set, so flags 0 and flags 1 both become 1.
                int changed = u_2.M(flags | 1);
                SelroZaScreen.LoadMoreFooter(modifier, count, enabled, selected, visible, label, onClick, index, composer, changed);
                break;
            }
            default: {
                t_2 composer = (t_2) o;
                ((Integer) o1).getClass();
                int changed = u_2.M(flags | 1);
                AppComposeKt.LoadMoreStaggeredGrid(modifier, count, enabled, selected, visible, label, onClick, index, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
