// Stands in for androidx.compose.ui.ComposedModifierKt (R8 name r1.a_2): c = materializeModifier,
// a(modifier, factory) = composed(factory). R8 merged AbsoluteAlignment in: a = TopLeft, b = TopRight.
package r1;

import androidx.compose.runtime.t_2;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class a_2 {
    public static final e_2 a = new e_2(androidx.compose.ui.AbsoluteAlignment.INSTANCE.getTopLeft());
    public static final e_2 b = new e_2(androidx.compose.ui.AbsoluteAlignment.INSTANCE.getTopRight());

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static p_2 a(Modifier modifier, kotlin.jvm.functions.Function3 factory) {
        return p_2.of(ComposedModifierKt.composed(modifier, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), factory));
    }
    private a_2() {
    }

    public static p_2 c(t_2 composer, Modifier modifier) {
        p_2 result = p_2.of(ComposedModifierKt.materializeModifier(composer.real, modifier));
        composer.sync();
        return result;
    }
}
