/*
 * Replays one ImageRenderer.render call with its captured click handler, modifier, holder, alpha,
 * visibility, border, colours, corner radius, leading and trailing lambdas, options and cache,
 * acting as a two-argument composable callback. Three stored ints form the trailing arguments:
 * flags and flags2 each pass through u_2.M, and flags3 is passed as stored.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u_2;
import app.callbacks2.TwoArgCallback;
import app.callbacks2.ZeroArgCallback;
import app.composition.ComposableCache;
import app.core.Unit;
import app.graphics.BorderStyle;
import app.modifier.Modifier2;

public final class ImageLambda
implements TwoArgCallback {
    public final ZeroArgCallback onClick;
    public final Modifier2 modifier;
    public final ValueHolder holder;
    public final float alpha;
    public final boolean visible;
    public final BorderStyle border;
    public final long tint;
    public final long background;
    public final float cornerRadius;
    public final long shadowColor;
    public final TwoArgCallback leading;
    public final TwoArgCallback trailing;
    public final ImageOptions options;
    public final ComposableCache cache;
    /**
     * Only this mask gets bit 0 set before u_2.M: flags 8 is sent as u_2.M(9), while flags2 of 8
     * is sent as u_2.M(8).
     */
    public final int flags;
    public final int flags2;
    public final int flags3;

    public ImageLambda(ZeroArgCallback onClick, Modifier2 modifier2, ValueHolder valueHolder, float alpha, boolean visible, BorderStyle borderStyle, long tint, long background, float cornerRadius, long shadowColor, TwoArgCallback leading, TwoArgCallback trailing, ImageOptions imageOptions, ComposableCache composableCache, int flags, int flags2, int flags3) {
        this.onClick = onClick;
        this.modifier = modifier2;
        this.holder = valueHolder;
        this.alpha = alpha;
        this.visible = visible;
        this.border = borderStyle;
        this.tint = tint;
        this.background = background;
        this.cornerRadius = cornerRadius;
        this.shadowColor = shadowColor;
        this.leading = leading;
        this.trailing = trailing;
        this.options = imageOptions;
        this.cache = composableCache;
        this.flags = flags;
        this.flags2 = flags2;
        this.flags3 = flags3;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The caller's changed value is unboxed and dropped; all three masks come from
        // construction time, so a replay always passes the same change bits.
        int changed = u_2.M(this.flags | 1);
        int changed2 = u_2.M(this.flags2);
        ImageRenderer.render(this.onClick, this.modifier, this.holder, this.alpha, this.visible, this.border, this.tint, this.background, this.cornerRadius, this.shadowColor, this.leading, this.trailing, this.options, this.cache, composer, changed, changed2, this.flags3);
        return Unit.INSTANCE;
    }
}
