// Stands in for androidx.activity.compose.LocalOnBackPressedDispatcherOwner (R8 name d.l_2):
// a = its current owner (the provided one, else the view tree's or the context's), from the real one.
package d;

import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;
import androidx.compose.runtime.t_2;

public final class l_2 {
    private l_2() {
    }

    public static OnBackPressedDispatcherOwner a(t_2 composer) {
        OnBackPressedDispatcherOwner owner = LocalOnBackPressedDispatcherOwner.INSTANCE.getCurrent(composer.real, 0);
        composer.sync();
        return owner;
    }
}
