// Stands in for androidx.compose.ui.window.AndroidDialog_androidKt (R8 name a_2): a = the real
// Dialog(onDismissRequest, properties, content).
package androidx.compose.ui.window;

import androidx.compose.runtime.t_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class a_2 {
    private a_2() {
    }

    public static void a(Function0 onDismiss, r3.u_2 properties, Object content, t_2 composer, int changed) {
        AndroidDialog_androidKt.Dialog(onDismiss, properties.real, (Function2) content, composer.real, changed, 0);
        composer.sync();
    }
}
