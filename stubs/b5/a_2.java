// Stands in for lifecycle-viewmodel-compose LocalViewModelStoreOwner (obfuscated): a = current, read
// with the Composer passed by hand.
package b5;

import androidx.compose.runtime.t_2;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

public final class a_2 {
    private a_2() {
    }

    public static ViewModelStoreOwner a(t_2 composer) {
        ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer.real, 0);
        composer.sync();
        return owner;
    }
}
