/*
 * Replays one FrameContent.draw call with a stored cache, modifier, content lambda, LongTriple,
 * width and height, acting as a two-argument composable callback.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u_2;
import app.callbacks2.TwoArgCallback;
import app.composition.ComposableCache;
import app.core.Unit;
import app.modifier.Modifier2;

public final class FrameLambda
implements TwoArgCallback {
    public final ComposableCache cache;
    public final Modifier2 modifier;
    public final TwoArgCallback content;
    public final LongTriple shapes;
    public final float width;
    public final float height;
    /**
     * Passed unchanged as draw's last argument, after the mask, instead of being folded into it.
     */
    public final int flags;

    // The seventh argument is accepted but not stored.
    public FrameLambda(ComposableCache composableCache, Modifier2 modifier2, TwoArgCallback twoArgCallback, LongTriple longTriple, float width, float height, int unusedFlags, int flags) {
        this.cache = composableCache;
        this.modifier = modifier2;
        this.content = twoArgCallback;
        this.shapes = longTriple;
        this.width = width;
        this.height = height;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The mask is the constant u_2.M(24583) on every call; the incoming changed value is
        // unboxed and dropped.
        int changed = u_2.M(24583);
        FrameContent.draw(this.cache, this.modifier, this.content, this.shapes, this.width, this.height, composer, changed, this.flags);
        return Unit.INSTANCE;
    }
}
