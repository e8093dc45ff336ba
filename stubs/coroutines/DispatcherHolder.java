// Stands in for kotlinx.coroutines.Dispatchers (renamed): DEFAULT/defaultDispatcher = Default,
// Main = Main.
package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class DispatcherHolder {
    public static final CoroutineDispatcher DEFAULT = Dispatchers.getDefault();
    public static final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
    public static final MainCoroutineDispatcher Main = Dispatchers.getMain();

    private DispatcherHolder() {
    }
}
