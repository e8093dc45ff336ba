/*
 * Holds an isLoading value created through u_2.D from false. getContext returns whatever Koin
 * instance MessageUi.getKoin gives at each call.
 */
package app.media2;

import org.koin.core.Koin;

import androidx.compose.runtime.u_2;
import androidx.compose.runtime.z0_2;

import app.context.ContextProvider;

import app.ui4.MessageUi;

public final class StateHolder implements ContextProvider {
    public final z0_2 isLoading = u_2.D(Boolean.FALSE);

    @Override // app.context.ContextProvider
    public final Koin getContext() {
        return MessageUi.getKoin();
    }
}
