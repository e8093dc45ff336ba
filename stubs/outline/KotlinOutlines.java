// Stands in for the R8-outlined code of kotlin.jvm.internal.q_2 that touches Android/Compose classes
// (q_2 hands on here, see there): s = Handler.post of a function; v = Spacer(modifier.height(dp)),
// then the end (p) of the node around it.
package outline;

import android.os.Handler;
import androidx.compose.runtime.t_2;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public final class KotlinOutlines {
    private KotlinOutlines() {
    }

    public static void s(Function0<?> block, Object handler) {
        ((Handler) handler).post(block::invoke);
    }

    public static void v(Object modifier, float height, Object composer, boolean node) {
        b0.c_2.g((t_2) composer, b0.z1_2.f((Modifier) modifier, height));
        ((t_2) composer).p(node);
    }
}
