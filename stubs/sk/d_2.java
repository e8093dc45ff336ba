// Stands in for kotlinx.coroutines.DefaultIoScheduler (R8 name sk.d_2): b = Dispatchers.IO.
package sk;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class d_2 {
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private d_2() {
    }
}
