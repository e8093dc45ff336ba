/*
 * Replays one DraftSaveState.saveDraft call with a stored cache, modifier, content and placeholder
 * lambdas, border style, shape, elevation and four more longs, acting as a two-argument composable
 * callback. The incoming changed value is ignored and the mask is the constant u_2.M(7), so
 * neither the caller nor the constructor can change it.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u_2;
import app.callbacks2.TwoArgCallback;
import app.composition.ComposableCache;
import app.core.Unit;
import app.graphics.BorderStyle;
import app.modifier.Modifier2;

public final class ContentSlotLambda implements TwoArgCallback {
    /**
     * modifier holds the ComposableCache and state holds the Modifier2; saveDraft receives them as
     * its first two arguments, in that order.
     */
    public final ComposableCache modifier;
    public final Modifier2 state;
    public final TwoArgCallback content;
    public final TwoArgCallback placeholder;
    public final BorderStyle enabled;
    public final long shape;
    public final float elevation;
    public final long backgroundColor;
    public final long borderColor;
    public final long contentColor;
    public final long tint;

    // The trailing int is accepted but not stored.
    public ContentSlotLambda(ComposableCache modifier, Modifier2 state, TwoArgCallback content, TwoArgCallback placeholder, BorderStyle enabled, long shape, float elevation, long backgroundColor, long borderColor, long contentColor, long tint, int unusedFlags) {
        this.modifier = modifier;
        this.state = state;
        this.content = content;
        this.placeholder = placeholder;
        this.enabled = enabled;
        this.shape = shape;
        this.elevation = elevation;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.contentColor = contentColor;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int changed = u_2.M(7);
        DraftSaveState.saveDraft(this.modifier, this.state, this.content, this.placeholder, this.enabled, this.shape, this.elevation, this.backgroundColor, this.borderColor, this.contentColor, this.tint, composer, changed);
        return Unit.INSTANCE;
    }
}
