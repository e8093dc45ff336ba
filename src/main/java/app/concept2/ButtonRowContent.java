/*
 * Defers a call to SelroZaScreen.GridPair: the constructor stores every argument, and invoke later
 * replays them with the composer it receives.
 */
package app.concept2;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.lazylist.w_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Forwards every captured value unchanged to SelroZaScreen.GridPair. first and second may be the
 * same view model.
 */
public final class ButtonRowContent implements Function2 {
    public final int titleRes;
    public final int messageRes;
    public final float weight;
    public final SelroZaDetailFeedViewModel first;
    public final SelroZaDetailFeedViewModel second;
    public final w_2 modifier;
    public final w_2 style;
    public final int flags;

    public ButtonRowContent(int titleRes, int messageRes, float weight, SelroZaDetailFeedViewModel first, SelroZaDetailFeedViewModel second, w_2 modifier, w_2 style, int flags) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.weight = weight;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.style = style;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        t_2 composer = (t_2) o;
        ((Integer) o1).intValue();
        // The Integer argument is cast and unboxed, so a wrong type fails at once, but its value
        // is ignored. u_2.M is given the stored flags with bit 0 set, so flags 4 is passed as 5.
        int changed = u_2.M(flags | 1);
        SelroZaScreen.GridPair(titleRes, messageRes, weight, first, second, modifier, style, composer, changed);
        return Unit.INSTANCE;
    }
}
