// Stands in for material3's ButtonKt (R8 name app.ui.x4_2): b = Button(onClick, modifier, enabled,
// shape, colors, elevation, border, contentPadding, content) as R8 shrank it (interactionSource,
// always null, gone); the defaults mask keeps its original bits. e = HorizontalDivider(modifier,
// thickness, color), f = IconButton(onClick, modifier, enabled, colors, interactionSource, content),
// i = TextButton(onClick, modifier, enabled, shape, colors, contentPadding, content) shrunk as b is.
package app.ui;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.DividerKt;
import composebridge.ObfuscatedBlockKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.t_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class x4_2 {
    private x4_2() {
    }

    public static void b(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
                         ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, Object content,
                         t_2 composer, int changed, int defaults) {
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, null, (Function3) content,
                composer.real, changed, defaults);
        composer.sync();
    }

    public static void e(Modifier modifier, float thickness, long color, t_2 composer, int changed, int defaults) {
        ObfuscatedBlockKt.callCompiled(DividerKt.class, "HorizontalDivider-9IZ8Weo",
                modifier, thickness, color, composer, changed, defaults);
    }

    public static void i(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
                         PaddingValues contentPadding, Object content, t_2 composer, int changed, int defaults) {
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, null, null, contentPadding, null, (Function3) content,
                composer.real, changed, defaults);
        composer.sync();
    }

    public static void f(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
                         MutableInteractionSource interactionSource, Object content, t_2 composer, int changed, int defaults) {
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource,
                (Function2) content, composer.real, changed, defaults);
        composer.sync();
    }
}
