/*
 * Keeps a PromptUiState in a state flow, which is also wrapped as stateFlow, and creates an event
 * flow exposed again as sharedEvents. setTitle and startLoading each replace the state with a
 * modified copy. startLoading then launches RandomPromptLoader in the scope from
 * androidx.lifecycle.j0_2.g.
 */
package app.onboarding;

import androidx.lifecycle.ViewModel;

import app.creation.ServiceProvider;
import app.share.ShareService;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import java.util.List;

public final class CharacterCreateViewModel extends ViewModel implements KoinComponent {
    public boolean loading;
    public final Object lazyLock = bk.a_2.I(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceProvider(this, 20));
    public final ShareService mutex = new ShareService(5);
    public List items;
    public final ok.z0_2 state;
    public final ok.k0_2 stateFlow;
    public final ok.o0_2 events;
    public final ok.o0_2 sharedEvents;

    public CharacterCreateViewModel() {
        // items and the initial style items both start as the shared EmptyList, and the initial
        // prompt text is the current AiEditSheetKt.message.
        EmptyList emptyList = (EmptyList) (this.items = EmptyList.INSTANCE);
        this.state = ok.l_2.c(new PromptUiState(AiEditSheetKt.message, false, false, emptyList, null));
        this.stateFlow = new ok.k0_2(this.state);
        this.events = ok.l_2.b(1, 5, null);
        this.sharedEvents = this.events;
    }

    public static final void setTitle(CharacterCreateViewModel viewModel, String title) {
        ok.z0_2 flow = viewModel.state;
        PromptUiState current = (PromptUiState) flow.getValue();
        // Keeps the generating flag, style items and selected type but always clears
        // isFetchingInspiration. It then mirrors the title into the static AiEditSheetKt.message.
        flow.k(null, current.copy(title, current.isGenerating(), false, current.getStyleItems(), current.getSelectedStyleType()));
        AiEditSheetKt.message = title;
    }

    /** The network client (ApiClientHolder) the lazy lookup resolves, as RandomPromptLoader reads it. */
    public final app.config.ApiClientHolder getNetworkService() {
        return (app.config.ApiClientHolder) ((kotlin.Lazy) this.lazyLock).getValue();
    }

    @Override
    public final Koin getKoin() {
        return t1.c_2.j();
    }

    public final void startLoading() {
        ok.z0_2 flow = this.state;
        // Returns early while isFetchingInspiration is set, so a second call made while the flag
        // is still set launches nothing.
        if (((PromptUiState) flow.getValue()).isFetchingInspiration()) {
            return;
        }
        PromptUiState current = (PromptUiState) flow.getValue();
        PromptUiState next = current.copy(current.getPromptText(), current.isGenerating(), true, current.getStyleItems(), current.getSelectedStyleType());
        flow.getClass();
        flow.k(null, next);
        lk.d0_2.x(androidx.lifecycle.j0_2.g(this), null, new RandomPromptLoader(this, null), 3);
    }
}
