// Stands in for org.koin.core.context.GlobalContext (obfuscated): j() = get(), the started Koin;
// i() = material-icons' Icons.AutoMirrored.Filled.KeyboardArrowRight (the same R8 name in the icon callers);
// p(coordinates) = compose-ui's boundsInWindow, as an x1.c_2 rect; f(manager, responses) = the
// content-capture manager's translation responses, which no view here follows.
package t1;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

public final class c_2 {
    private c_2() {
    }

    public static Koin j() {
        return GlobalContext.INSTANCE.get();
    }

    public static ImageVector i() {
        return KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE);
    }

    public static x1.c_2 p(o2.w_2 coordinates) {
        androidx.compose.ui.geometry.Rect bounds = androidx.compose.ui.layout.LayoutCoordinatesKt.boundsInWindow(coordinates.real);
        return new x1.c_2(bounds.getLeft(), bounds.getTop(), bounds.getRight(), bounds.getBottom());
    }

    public static void f(f_2 manager, android.util.LongSparseArray<?> responses) {
    }
}
