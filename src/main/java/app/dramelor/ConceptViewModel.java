package app.dramelor;

import app.feed.ui.KoinServiceProvider;
import app.feed2.MessageListState;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.o0_2;

import lk.d0_2;

import ok.k0_2;
import ok.z0_2;

public final class ConceptViewModel extends o0_2 implements zl.a_2 {
    public String query;
    public boolean loading;
    public boolean refreshing;
    public final Object conceptDetailRepository;
    public final Object conceptRepository;
    public final Object detailFetcherRepository;
    public final Object feedRepository;
    public final Object profileRepository;
    public final z0_2<MessageListState> uiState;
    public final k0_2 state;
    public int page;
    public boolean hasMore;
    /**
     * Where a row's raw link goes (SwitchLambda 17); the one service not among the injector's keys
     * 20 to 24, so it is looked up by its class.
     */
    public final Object linkOpener = kotlin.LazyKt.lazy(() -> t1.c_2.j().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.links.LinkHandler.class), null, null));

    public ConceptViewModel() {
        // Services are resolved lazily through the injector.
        kotlin.LazyThreadSafetyMode mode = kotlin.LazyThreadSafetyMode.SYNCHRONIZED;
        // Keys 20 to 24 are assigned one per field, in field order.
        conceptDetailRepository = bk.a_2.I(mode, new KoinServiceProvider(this, 20));
        conceptRepository = bk.a_2.I(mode, new KoinServiceProvider(this, 21));
        detailFetcherRepository = bk.a_2.I(mode, new KoinServiceProvider(this, 22));
        feedRepository = bk.a_2.I(mode, new KoinServiceProvider(this, 23));
        profileRepository = bk.a_2.I(mode, new KoinServiceProvider(this, 24));
        uiState = ok.l_2.c(new MessageListState());
        // Both fields are final, so state always wraps the same holder that was created on the
        // line above.
        state = new k0_2(uiState);
        // Paging starts at page 1 with hasMore set to true.
        page = 1;
        hasMore = true;
    }

    @Override
    public final org.koin.core.Koin c() {
        return t1.c_2.j();
    }

    public final void load(boolean refresh) {
        // The load is FeedLoadContinuation kind 0 and SearchTask kind 1. Both are launched the
        // same way.
        d0_2.x(j0_2.g(this), null, new FeedLoadContinuation(this, refresh, null, 0), 3);
    }

    /**
     * Marks one message read on the like/follow tab and in the list (FeedDetailFetcher mode 1).
     */
    public final void markRead(String id) {
        d0_2.x(j0_2.g(this), null, new FeedDetailFetcher(this, id, 1), 3);
    }

    public final void search(String text) {
        d0_2.x(j0_2.g(this), null, new SearchTask(this, text, null, 1), 3);
    }
}
