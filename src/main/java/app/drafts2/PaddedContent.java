/*
 * Recomposition entry that calls VideoGenComposables.showSpinner again with the modifier, size,
 * stroke width and colors captured at construction.
 */
package app.drafts2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kj.Unit;

import app.callbacks2.Function2;

public final class PaddedContent implements Function2 {
    public final r1.p_2 modifier;
    public final float size;
    public final float strokeWidth;
    public final long color;
    public final long trackColor;
    public final int changed;

    public PaddedContent(
        final r1.p_2 modifier,
        final float size,
        final float strokeWidth,
        final long color,
        final long trackColor,
        final int changed
    ) {
        this.modifier = modifier;
        this.size = size;
        this.strokeWidth = strokeWidth;
        this.color = color;
        this.trackColor = trackColor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer) p1;
        // The lowest bit is set on the stored changed flags before updateChangedFlags; the second
        // argument of invoke is ignored.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        VideoGenComposables.showSpinner(this.modifier, this.size, this.strokeWidth, this.color, this.trackColor, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
