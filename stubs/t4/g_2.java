// Stands in for androidx.compose.ui.res.PainterResources_androidKt (R8 name t4.g_2):
// h = painterResource(id).
package t4;

import androidx.compose.runtime.t_2;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class g_2 {
    private g_2() {
    }

    public static Painter h(int id, int changed, t_2 composer) {
        Painter painter = PainterResources_androidKt.painterResource(id, composer.real, 0);
        composer.sync();
        return painter;
    }
}
