/*
 * Recomposition callback that calls ComposeBlocks.recomposeContent again with the content
 * callback, modifier, styling values and cached composable it captured. It ignores the changed
 * value given to invoke. Instead it forwards its stored changed flags with the lowest bit set,
 * plus the stored defaults, then returns Unit.
 */
package app.ui;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;
import app.callbacks2.TwoArgCallback;
import app.callbacks2.ZeroArgCallback;
import graphics.TextStyle;
import lambdas.ComposableCache;
import kotlin.Unit;
import layout.Elevation;
import modifier.Modifier2;
import shapes.Shape;

public final class RecomposeWrapper implements TwoArgCallback {
    public final ZeroArgCallback content;
    public final Modifier2 modifier;
    public final boolean enabled;
    public final TextStyle textStyle;
    public final ColorPalette colors;
    public final Shape shape;
    public final Elevation elevation;
    public final ComposableCache composable;
    public final int changed;
    public final int defaults;

    public RecomposeWrapper(ZeroArgCallback content, Modifier2 modifier, boolean enabled, TextStyle textStyle,
            ColorPalette colors, Shape shape, Elevation elevation, ComposableCache composable, int changed,
            int defaults) {
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.colors = colors;
        this.shape = shape;
        this.elevation = elevation;
        this.composable = composable;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        t_2 composer = (t_2) composerArg;
        ((Integer) changedArg).intValue();
        // M receives changed | 1, e.g. a stored 6 is passed as 7, while defaults goes through
        // unchanged.
        ComposeBlocks.recomposeContent(this.content, this.modifier, this.enabled,
                this.textStyle, this.colors, this.shape, this.elevation, this.composable,
                composer, u_2.M(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
