// Stands in for material3's ButtonKt under the renamed name app.ui.ButtonComposables: Button = Button
// as x4_2.b; Surface = TextButton(onClick, modifier, enabled, shape, colors, contentPadding, content)
// as R8 shrank it (elevation, border and interactionSource, always defaults, gone); the defaults
// mask keeps its original bits.
package app.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.t_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ButtonComposables {
    private ButtonComposables() {
    }

    public static void Button(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
                              ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, Object content,
                              t_2 composer, int changed, int defaults) {
        x4_2.b(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, defaults);
    }

    public static void Surface(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
                               PaddingValues contentPadding, Object content, t_2 composer, int changed, int defaults) {
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, null, null, contentPadding, null, (Function3) content,
                composer.real, changed, defaults);
        composer.sync();
    }
}
