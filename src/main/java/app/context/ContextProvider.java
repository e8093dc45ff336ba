package app.context;

import coroutines.CoroutineContext;

/**
 * Implementers expose the CoroutineContext they run under through a single getter.
 */
public interface ContextProvider {
    CoroutineContext getContext();
}
