// Stands in for material3's TooltipKt under the renamed name app.ui.Tooltips: anchorSpacing =
// SpacingBetweenTooltipAndAnchor (dp), show = TooltipBox(positionProvider, tooltip, state, modifier,
// focusable, content) as R8 shrank it (enableUserInput, always true, gone).
package app.ui;

import androidx.compose.material3.TooltipKt;
import androidx.compose.runtime.t_2;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class Tooltips {
    public static final float anchorSpacing = TooltipKt.getSpacingBetweenTooltipAndAnchor();

    private Tooltips() {
    }

    public static void show(TooltipPositionProvider provider, l1.e_2 tooltip, TooltipStateHolder state, Modifier modifier,
                            boolean focusable, l1.e_2 content, t_2 composer, int changed) {
        // The caller's flags count the parameters of its own version; 0 lets the runtime compare.
        TooltipKt.TooltipBox(provider, (Function3) tooltip, state, modifier == null ? Modifier.Companion : modifier, focusable, true,
                (Function2) content, composer.real, 0, 0);
        composer.sync();
    }
}
