/*
 * Recomposition callback that re-invokes ComposeBlocks.composeBlock with the values it captured:
 * the header action, content and modifier, the three slot callbacks, the text style, four colours,
 * elevation and popup shape. It uses two changed-flag words and one defaults word from
 * construction and ignores the changed value passed to invoke. The result is always Unit.
 */
package app.ui;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;
import app.callbacks2.TwoArgCallback;
import app.callbacks2.ZeroArgCallback;
import graphics.TextStyle;
import lambdas.ComposableCache;
import kotlin.Unit;
import modifier.Modifier2;
import popup.PopupShape;

public final class TextButtonContent implements TwoArgCallback {
    public final ZeroArgCallback headerAction;
    public final ComposableCache content;
    public final Modifier2 modifier;
    public final TwoArgCallback leading;
    public final TwoArgCallback trailing;
    public final TwoArgCallback supporting;
    public final TextStyle textStyle;
    /**
     * The four colours are long values and elevation a float, stored exactly as given and passed
     * on in the same order.
     */
    public final long containerColor;
    public final long contentColor;
    public final long disabledColor;
    public final long disabledContent;
    public final float elevation;
    public final PopupShape shape;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public TextButtonContent(ZeroArgCallback headerAction, ComposableCache content, Modifier2 modifier,
            TwoArgCallback leading, TwoArgCallback trailing, TwoArgCallback supporting,
            TextStyle textStyle, long containerColor, long contentColor, long disabledColor,
            long disabledContent, float elevation, PopupShape shape, int changed,
            int changed1, int defaults) {
        this.headerAction = headerAction;
        this.content = content;
        this.modifier = modifier;
        this.leading = leading;
        this.trailing = trailing;
        this.supporting = supporting;
        this.textStyle = textStyle;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.disabledColor = disabledColor;
        this.disabledContent = disabledContent;
        this.elevation = elevation;
        this.shape = shape;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final t_2 composer = (t_2) composerArg;
        ((Integer) changedArg).intValue();
        // Only the first flag word gets its lowest bit set before M, e.g. changed 2 becomes 3;
        // changed1 goes to M as stored, and defaults is passed untouched.
        ComposeBlocks.composeBlock(this.headerAction, this.content,
                this.modifier, this.leading, this.trailing,
                this.supporting, this.textStyle,
                this.containerColor, this.contentColor,
                this.disabledColor, this.disabledContent,
                this.elevation, this.shape, composer,
                u_2.M(this.changed | 1),
                u_2.M(this.changed1),
                this.defaults);
        return Unit.INSTANCE;
    }
}
