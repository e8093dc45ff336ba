/*
 * Stores the arguments of DraftSaveState.Layout and, when invoked with a Composer, calls it with
 * them and returns Unit. The Integer argument is unboxed, but its value is not used. Two
 * changed-flag words are kept: the first gets bit 0 set before updateChangedFlags, and the second
 * is converted unchanged.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.callbacks2.TwoArgCallback;
import app.callbacks2.ZeroArgCallback;
import composables.ComposableCache;
import kotlin.Unit;
import androidx.compose.ui.graphics.Shape;
import r1.p_2;
import r3.u_2;

public final class LayoutLambda implements TwoArgCallback {
    public final long $alpha;
    public final long $backgroundColor;
    public final long $borderColor;
    /**
     * First changed-flags word; invoke ORs in 1 before conversion.
     */
    public final int $changed;
    /**
     * Second changed-flags word, converted without setting any bit.
     */
    public final int $changed1;
    public final float $dividerColor;
    public final Shape $icon;
    public final long $keyboardType;
    public final ZeroArgCallback $label;
    public final ComposableCache $leadingIcon;
    public final p_2 $modifier;
    public final TwoArgCallback $onClick;
    public final TwoArgCallback $onLongClick;
    public final u_2 $padding;
    public final TwoArgCallback $trailingIcon;

    /**
     * The field names don't follow the types: a Shape sits in $icon and a float in
     * $dividerColor. What must hold is that the constructor order matches Layout's argument order.
     */
    public LayoutLambda(ZeroArgCallback zeroArgCallback, ComposableCache composableCache, p_2 modifier2, TwoArgCallback twoArgCallback, TwoArgCallback twoArgCallback2, TwoArgCallback twoArgCallback3, Shape contentColor, long j, long j2, long j3, long j4, float f, u_2 padding, int i, int i2) {
        this.$label = zeroArgCallback;
        this.$leadingIcon = composableCache;
        this.$modifier = modifier2;
        this.$onClick = twoArgCallback;
        this.$onLongClick = twoArgCallback2;
        this.$trailingIcon = twoArgCallback3;
        this.$icon = contentColor;
        // The four longs are stored in the order they arrive, and invoke passes them back in that
        // same order.
        this.$backgroundColor = j;
        this.$alpha = j2;
        this.$keyboardType = j3;
        this.$borderColor = j4;
        this.$dividerColor = f;
        this.$padding = padding;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For example, $changed 0x10 becomes 0x11 before conversion.
        int changedInstance = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        int changedInstance2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        // The argument order here mirrors the constructor, so adding a parameter means changing
        // both in step.
        DraftSaveState.Layout(this.$label, this.$leadingIcon, this.$modifier, this.$onClick, this.$onLongClick, this.$trailingIcon, this.$icon, this.$backgroundColor, this.$alpha, this.$keyboardType, this.$borderColor, this.$dividerColor, this.$padding, composer, changedInstance, changedInstance2);
        return Unit.INSTANCE;
    }
}
