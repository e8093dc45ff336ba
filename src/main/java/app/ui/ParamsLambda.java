/*
 * Stores an ItemConfig along with the arguments for its render method. When invoked with a
 * Composer, it calls render with them and returns Unit.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.callbacks2.TwoArgCallback;
import kotlin.Unit;
import graphics.ContentColor;
import interaction.ScopeHolder;
import modifiers.Modifier2;

public final class ParamsLambda implements TwoArgCallback {
    public final ScopeHolder $defaultPainter;
    public final boolean $enabled;
    public final float $iconSize;
    public final float $indicatorWidth;
    /**
     * Passed unconverted as render's last argument.
     */
    public final int $keyboardType;
    public final Modifier2 $modifier;
    public final IconStyle $pair;
    public final ContentColor $selectedTabIndex;
    /**
     * Despite its name, this is used as the changed flags; invoke sets bit 0 before conversion.
     */
    public final int $tabIndex;
    /**
     * render is called on this stored instance, so the same ItemConfig runs on every invocation.
     */
    public final ItemConfig this$0;

    public ParamsLambda(ItemConfig itemConfig, boolean z, ScopeHolder scopeHolder, Modifier2 modifier2, IconStyle iconStyle, ContentColor contentColor, float f, float f2, int i, int i2) {
        this.this$0 = itemConfig;
        this.$enabled = z;
        this.$defaultPainter = scopeHolder;
        this.$modifier = modifier2;
        this.$pair = iconStyle;
        this.$selectedTabIndex = contentColor;
        this.$iconSize = f;
        this.$indicatorWidth = f2;
        this.$tabIndex = i;
        this.$keyboardType = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For example, $tabIndex 4 becomes 5 before updateChangedFlags.
        int changedInstance = RecomposeScopeImplKt.updateChangedFlags(this.$tabIndex | 1);
        // The argument order follows the constructor, with the converted flags placed before
        // $keyboardType.
        this.this$0.render(this.$enabled, this.$defaultPainter, this.$modifier, this.$pair, this.$selectedTabIndex, this.$iconSize, this.$indicatorWidth, composer, changedInstance, this.$keyboardType);
        return Unit.INSTANCE;
    }
}
