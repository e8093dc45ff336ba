// Stands in for material3's internal Strings_androidKt (R8 name b1.f_2): h = getString(id), the
// string of the id in the current configuration, as stringResource reads it.
package b1;

import androidx.compose.runtime.t_2;
import androidx.compose.ui.res.StringResources_androidKt;

public final class f_2 {
    private f_2() {
    }

    public static String h(int id, t_2 composer) {
        String text = StringResources_androidKt.stringResource(id, composer.real, 0);
        composer.sync();
        return text;
    }
}
