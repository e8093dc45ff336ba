/*
 * When invoked with a Composer and an Integer of flags, draws a Badge sized by the two stored
 * floats, width first and then height; otherwise it skips the group. Either way it returns Unit.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import app.callbacks2.TwoArgCallback;
import kotlin.Unit;
import layout.BadgeComposables;
import layout.SizeKt;
import modifiers.ModifierCompanion;

public final class IconLambda implements TwoArgCallback {
    public final float $containerWidth;
    public final float $chipWidth;

    public IconLambda(float f, float f2) {
        this.$containerWidth = f;
        this.$chipWidth = f2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Passes the low bit and whether the low two bits differ from 2; for example, flags 2
        // gives (0, false), and the group is skipped.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            float f = this.$containerWidth;
            float f2 = this.$chipWidth;
            BadgeComposables.Badge(SizeKt.size(ModifierCompanion.Default, f, f2), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
