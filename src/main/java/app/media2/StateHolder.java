package app.media2;

import androidx.compose.runtime.u_2;
import androidx.compose.runtime.z0_2;

import app.context.ContextProvider;

import app.ui4.MessageUi;

import contexts.CoroutineContext;

public final class StateHolder implements ContextProvider {
    /**
     * The loading state starts false.
     */
    public final z0_2 isLoading = u_2.D(Boolean.FALSE);

    @Override // app.context.ContextProvider
    public final CoroutineContext getContext() {
        // The coroutine context comes from MessageUi.getKoin().
        return MessageUi.getKoin();
    }
}
