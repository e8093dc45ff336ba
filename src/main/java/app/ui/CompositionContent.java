/*
 * Composable body that wraps content and trailing into a cached slot and passes it, with the
 * header, footer, text style, colours and padding, to DraftSaveState.show. The constructor only
 * captures values. All work happens in invoke each time the composer runs it, and the theme's
 * primary colour is looked up there.
 */
package app.ui;

import androidx.compose.runtime.t_2;
import app.callbacks2.TwoArgCallback;
import graphics.TextStyle;
import lambdas.ComposableCache;
import lambdas.ComposableLambdas;
import kotlin.Unit;
import theme.ContentColors;
import tokens.ColorHelpers;

public final class CompositionContent implements TwoArgCallback {
    public final TwoArgCallback header;
    public final TwoArgCallback footer;
    public final TextStyle style;
    public final long titleColor;
    public final float padding;
    public final long dividerColor;
    public final long tint;
    public final long shadow;
    public final TwoArgCallback content;
    public final ComposableCache trailing;

    public CompositionContent(TwoArgCallback header, TwoArgCallback footer, TextStyle style,
            long titleColor, float padding, long dividerColor, long tint,
            long shadow, TwoArgCallback content, ComposableCache trailing) {
        this.header = header;
        this.footer = footer;
        this.style = style;
        this.titleColor = titleColor;
        this.padding = padding;
        this.dividerColor = dividerColor;
        this.tint = tint;
        this.shadow = shadow;
        this.content = content;
        this.trailing = trailing;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        t_2 composer = (t_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The low two bits of changed decide the second argument: with changed = 2, (changed & 3)
        // != 2 is false, while 0, 1 or 3 make it true. When S returns false the body is skipped
        // and V is called instead.
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            ComposableCache slot = ComposableLambdas.composable(
                    1367541877,
                    new ContentSlot(this.content, this.trailing, 1),
                    composer);
            // The primary colour is read from the theme on every run rather than captured in the
            // constructor like the other colours.
            long primaryColor = ColorHelpers.colorFor(ContentColors.primary, composer);
            DraftSaveState.show(slot, null, this.header, this.footer,
                    this.style, this.titleColor, this.padding, primaryColor,
                    this.dividerColor, this.tint, this.shadow, composer, 6);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
