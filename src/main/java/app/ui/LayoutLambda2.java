/*
 * Stores the arguments of SheetLayout.SheetLayoutBasic and, when invoked with a Composer, calls it
 * with them and returns Unit. $changed gets bit 0 set and goes through updateChangedFlags, while
 * $changed1 is passed unconverted.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.callbacks2.TwoArgCallback;
import composables.ComposableCache;
import kotlin.Unit;
import layout.LayoutSpec;
import modifiers.Modifier2;

public final class LayoutLambda2 implements TwoArgCallback {
    public final ComposableCache $background;
    public final int $changed;
    public final int $changed1;
    public final ComposableCache $content;
    public final Modifier2 $modifier;
    public final long $shape;
    public final LayoutSpec $style;
    /**
     * The this$ fields hold plain arguments (three callbacks, an int and a long), not enclosing
     * instances.
     */
    public final TwoArgCallback this$0;
    public final int this$1;
    public final TwoArgCallback this$2;
    public final long this$3;
    public final TwoArgCallback this$4;

    /**
     * The int i goes to this$1, j to this$3 and j2 to $shape, so constructor order differs from
     * field order.
     */
    public LayoutLambda2(Modifier2 modifier2, ComposableCache composableCache, TwoArgCallback twoArgCallback, TwoArgCallback twoArgCallback2, TwoArgCallback twoArgCallback3, int i, long j, long j2, LayoutSpec layoutSpec, ComposableCache composableCache2, int i2, int i3) {
        this.$modifier = modifier2;
        this.$content = composableCache;
        this.this$0 = twoArgCallback;
        this.this$2 = twoArgCallback2;
        this.this$4 = twoArgCallback3;
        this.this$1 = i;
        this.this$3 = j;
        this.$shape = j2;
        this.$style = layoutSpec;
        this.$background = composableCache2;
        this.$changed = i2;
        this.$changed1 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changedInstance = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        // this$1 is passed between the three callbacks and this$3, matching the constructor's
        // order.
        SheetLayout.SheetLayoutBasic(this.$modifier, this.$content, this.this$0, this.this$2, this.this$4, this.this$1, this.this$3, this.$shape, this.$style, this.$background, composer, changedInstance, this.$changed1);
        return Unit.INSTANCE;
    }
}
