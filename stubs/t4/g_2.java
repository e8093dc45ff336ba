// Stands in for androidx.compose.ui.res.PainterResources_androidKt (R8 name t4.g_2):
// h = painterResource(id). Merged into it by R8: c = a composable that lays its content out under a
// modifier (likely foundation 1.8+'s ProvideDefaultPlatformTextContextMenuProviders, which the
// 1.7.6 in use lacks), here plainly the real Box(modifier, propagateMinConstraints = true); i = Coil's
// reading of a response body into a buffer (compiled form; it does not suspend here).
package t4;

import androidx.compose.runtime.t_2;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class g_2 {
    private g_2() {
    }

    public static Painter h(int id, int changed, t_2 composer) {
        Painter painter = PainterResources_androidKt.painterResource(id, composer.real, 0);
        composer.sync();
        return painter;
    }

    public static Object i(x8.d_2 body, kotlin.coroutines.Continuation<?> continuation) throws java.io.IOException {
        okio.Buffer buffer = new okio.Buffer();
        buffer.writeAll(body.source.source());
        return new sl.h_2(buffer);
    }

    public static void c(Modifier modifier, Function2<Composer, Integer, Object> content, t_2 composer, int changed) {
        BoxKt.Box(modifier, Alignment.Companion.getTopStart(), true, (scope, c, ch) -> {
            content.invoke(c, 0);
            return Unit.INSTANCE;
        }, composer.real, 384 | (14 & changed), 0);
        composer.sync();
    }
}
