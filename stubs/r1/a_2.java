// Stands in for androidx.compose.ui.ComposedModifierKt (R8 name r1.a_2): c = materializeModifier.
package r1;

import androidx.compose.runtime.t_2;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class a_2 {
    private a_2() {
    }

    public static p_2 c(t_2 composer, Modifier modifier) {
        p_2 result = p_2.of(ComposedModifierKt.materializeModifier(composer.real, modifier));
        composer.sync();
        return result;
    }
}
