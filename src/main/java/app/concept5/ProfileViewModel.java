/*
 * Holds recommend-list screen state and starts loading when constructed. Two dependencies come
 * from KoinServiceProvider instances given 21 and 22, wrapped in SYNCHRONIZED lazies so each is
 * created once even if several threads ask first; getPresenter casts the first to
 * RecommendRepository. State goes out read-only over a MutableStateFlow that starts as an
 * empty-list RecommendListUiState, and events read-only over a shared flow.
 */
package app.concept5;

import org.koin.core.Koin;

import app.ui.SwitchingContinuation;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.o0_2;

import app.util.AppUtils;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import coroutines.BuildersKt2;

import app.lambda.EmptyList;

import app.concept2.KoinServiceProvider;

import flow.EffectChannel;
import flow.FlowFactory;
import flow.MutableStateFlow;
import flow.ReadOnlyStateFlow;
import flows.ReadonlySharedFlow;

import app.ui4.MessageUi;

import app.context.ContextProvider;

public final class ProfileViewModel extends o0_2 implements ContextProvider {
    public final Object presenterLazy;
    public final Object secondLazy;
    public final MutableStateFlow stateFlow;
    public final ReadOnlyStateFlow stateHolder;
    public final EffectChannel eventChannel;
    public final ReadonlySharedFlow eventFlow;

    public ProfileViewModel() {
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;

        final KoinServiceProvider presenterFactory = new KoinServiceProvider(this, 21);
        this.presenterLazy = AppUtils.createLazy(lazyThreadSafetyMode, presenterFactory);

        final KoinServiceProvider secondFactory = new KoinServiceProvider(this, 22);
        this.secondLazy = AppUtils.createLazy(lazyThreadSafetyMode, secondFactory);

        final MutableStateFlow state = FlowFactory.createState(new RecommendListUiState(EmptyList.INSTANCE));
        this.stateFlow = state;
        this.stateHolder = new ReadOnlyStateFlow(state);

        final EffectChannel channel = FlowFactory.sharedFlow(1, 5, null);
        this.eventChannel = channel;
        this.eventFlow = new ReadonlySharedFlow(channel);

        // Both launches come after every field is assigned, since this is handed to
        // SwitchingContinuation and getPresenter reads presenterLazy.
        final SwitchingContinuation initTask = new SwitchingContinuation(this, null, 27);
        BuildersKt2.launch(j0_2.g(this), null, initTask, 3);

        // Calling getPresenter here creates the repository during construction, and the refresh is
        // launched in the repository's own scope, not the one from j0_2.g.
        final RecommendRepository recommendRepository = getPresenter();
        BuildersKt2.launch(recommendRepository.scope, null, new RecommendRefreshLambda(recommendRepository, null, 0), 3);
    }

    @Override
    public final Koin getContext() {
        return MessageUi.getKoin();
    }

    public final RecommendRepository getPresenter() {
        return (RecommendRepository) ((Lazy) this.presenterLazy).getValue();
    }
}
