/*
 * Defers AnimationSpec.renderBox with a stored value and content until it is invoked with a
 * Composer and change flags. The call is skipped when the composer declines to execute. Both
 * branches run identical code, so kind has no effect on the result.
 */
package app.ui.content2;

import androidx.compose.runtime.Composer;
import app.callbacks2.TwoArgCallback;
import kj.Unit;

public final class ThumbLambda implements TwoArgCallback {
    public final TwoArgCallback content;
    public final int kind;
    public final long value;

    public ThumbLambda(long j, TwoArgCallback twoArgCallback, int i) {
        this.kind = i;
        this.value = j;
        this.content = twoArgCallback;
    }

    @Override // app.callbacks2.TwoArgCallback
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        TwoArgCallback twoArgCallback = this.content;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // The flags are cast to Number, so any boxed numeric type is accepted.
                int intValue = ((Number) obj2).intValue();
                // Flags 2 pass (0, false) to shouldExecute and flags 3 pass (1, true). renderBox
                // always receives 0 as its flags rather than the incoming value.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    AnimationSpec.renderBox(this.value, twoArgCallback, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    AnimationSpec.renderBox(this.value, twoArgCallback, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
