// Stands in for kotlinx.coroutines.internal.MainDispatcherLoader (R8 name qk.m_2): a = Dispatchers.Main,
// handing on to the real one; its field e is Dispatchers.Main.immediate.
package qk;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class m_2 {
    public static final Main a = new Main();

    private m_2() {
    }

    public static final class Main extends MainCoroutineDispatcher {
        public final MainCoroutineDispatcher e = Dispatchers.getMain().getImmediate();

        @Override
        public MainCoroutineDispatcher getImmediate() {
            return e;
        }

        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            Dispatchers.getMain().dispatch(context, block);
        }

        @Override
        public boolean isDispatchNeeded(CoroutineContext context) {
            return Dispatchers.getMain().isDispatchNeeded(context);
        }
    }
}
