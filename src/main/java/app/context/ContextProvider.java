package app.context;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

/**
 * Implementers are KoinComponents: getContext() is the Koin container they resolve from (the global
 * one unless overridden), and getKoin() hands it on.
 */
public interface ContextProvider extends KoinComponent {
    default Koin getContext() {
        return GlobalContext.INSTANCE.get();
    }

    @Override
    default Koin getKoin() {
        return getContext();
    }
}
