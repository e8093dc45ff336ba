// Stands in for org.koin.core.context.GlobalContext (obfuscated): j() = get(), the started Koin;
// i() = material-icons' Icons.AutoMirrored.Filled.KeyboardArrowRight (the same R8 name in the icon callers).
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
}
