/*
 * Holds the state of the works feed list in uiStateFlow, which uiState wraps, and loads pages from
 * feedRepo in loadFeed. loadFeed refuses to start while the isRefreshing or isLoadingMore flag is
 * set. handleEvent and triggerRefresh hand FeedListLoader tasks to lk.d0_2.x, and e cancels the
 * jobs and detaches the data source. Koin services are resolved lazily by providers that reach
 * Koin through getContext.
 */
package app.feed.ui;

import org.koin.core.Koin;

import android.util.Log;

import app.compose.core.NavArgs;
import app.compose.core.NavigationHelper;
import app.context.ContextProvider;
import app.feed5.PagedDataSource;
import app.feed5.ProfileFeedDataSource;
import app.ui4.MessageUi;
import app.taskargs.TaskArgs;
import app.toggle.ToggleRepository;
import app.util.AppUtils;

import java.util.Collection;


import ok.z0_2;

public final class MyFeedListViewModel extends androidx.lifecycle.o0_2 implements ContextProvider {
    /**
     * May be null; loadFeed and e both check it before use, and e resets it to null after removing
     * its listener.
     */
    public ProfileFeedDataSource feedRepo;
    public InitParams initParams;
    public kotlinx.coroutines.Job initialJob;
    public kotlinx.coroutines.Job loadJob;
    public final Object likeCenterLazy;
    public final Object likeCenterTagLazy;
    public final Object userLazy;
    public final z0_2<MyFeedListUiState> uiStateFlow;
    public final ok.k0_2 uiState;

    public MyFeedListViewModel() {
        final kotlin.LazyThreadSafetyMode mode = kotlin.LazyThreadSafetyMode.SYNCHRONIZED;
        // Each lazy uses SYNCHRONIZED mode, so its service is resolved once on first access from
        // any thread. The providers receive this view model, which supplies the Koin instance
        // through getContext.
        this.likeCenterLazy = AppUtils.createLazy(mode, new KoinServiceProvider(this, 0));
        this.userLazy = AppUtils.createLazy(mode, new KoinServiceProvider(this, 1));
        final org.koin.core.qualifier.StringQualifier qualifier = new org.koin.core.qualifier.StringQualifier("likeCenter");
        // This lazy resolves by the "likeCenter" string qualifier, and handleEvent casts its value
        // to ToggleRepository for likes.
        this.likeCenterTagLazy = AppUtils.createLazy(mode, new KoinQualifiedProvider(this, qualifier, 0));
        this.uiStateFlow = ok.l_2.c(new MyFeedListUiState());
        this.uiState = new ok.k0_2(this.uiStateFlow);
    }

    public static final Object loadMoreIfNeeded(MyFeedListViewModel viewModel, kotlin.coroutines.Continuation suspendLambda) {
        final MyFeedListUiState state = (MyFeedListUiState) viewModel.uiStateFlow.getValue();
        // Loads only when no refresh or load-more is running and hasMore is true; otherwise it
        // returns kj.g0_2.a at once. A pj.a_2.COROUTINE_SUSPENDED result from loadFeed is passed
        // straight back.
        if (!state.isRefreshing && !state.isLoadingMore && state.hasMore) {
            final Object loadFeed = viewModel.loadFeed(false, suspendLambda);
            if (loadFeed == pj.a_2.COROUTINE_SUSPENDED) {
                return loadFeed;
            }
        }

        final Object a = kj.g0_2.a;
        return a;
    }

    @Override
    public final Koin getContext() {
        return MessageUi.getKoin();
    }

    @Override
    public final void e() {
        // Each job and the data source are cancelled or detached only if present and then set to
        // null, so a second call finds all three null and does nothing.
        final kotlinx.coroutines.Job initialJob = this.initialJob;
        if (initialJob != null) {
            initialJob.cancel(null);
        }

        this.initialJob = null;
        final kotlinx.coroutines.Job loadJob = this.loadJob;
        if (loadJob != null) {
            loadJob.cancel(null);
        }

        this.loadJob = null;
        final ProfileFeedDataSource feedRepo = this.feedRepo;
        if (feedRepo != null) {
            feedRepo.removeListener();
        }

        this.feedRepo = null;
    }

    public final Object loadFeed(boolean refresh, kotlin.coroutines.Continuation suspendLambda) {
        final MyFeedListUiState myFeedListUiState = (MyFeedListUiState) this.uiStateFlow.getValue();
        // Returns early while any load is running, and for a non-refresh load when hasMore is
        // false. A refresh ignores hasMore, so it can start again on a feed that reported no more
        // pages.
        if (myFeedListUiState.isRefreshing || myFeedListUiState.isLoadingMore || !refresh && !myFeedListUiState.hasMore) {
            final Object a = kj.g0_2.a;
            return a;
        }

        // A non-refresh load only counts as loading more when items are already shown
        final boolean loadingMore = !refresh && !((Collection) myFeedListUiState.items).isEmpty();
        // With refresh false and three items shown, this gives copy(false, true, null, items,
        // hasMore); with refresh true it gives copy(true, false, ...), because loadingMore
        // requires !refresh.
        final MyFeedListUiState updated = myFeedListUiState.copy(refresh, loadingMore, null, myFeedListUiState.items, myFeedListUiState.hasMore);
        this.uiStateFlow.k(null, updated);
        final PagedDataSource feedRepo = this.feedRepo;
        Object loadPageData;
        // The constant 40 is the second argument. With no feedRepo no page is requested and
        // kj.g0_2.a is returned.
        if (feedRepo != null && (loadPageData = feedRepo.loadPageData(refresh, 40, suspendLambda)) == pj.a_2.COROUTINE_SUSPENDED) {
            return loadPageData;
        }

        final Object a2 = kj.g0_2.a;
        return a2;
    }

    /**
     * The works grid's actions. LoadMore loads the next page (FeedListLoader 6) and Retry loads
     * again after a failure (7). Open goes to the drafts page for the drafts entry and to the
     * work's video page otherwise (nothing for a work without its detail). Like toggles the like
     * through the like center, which updates the shown state at once and syncs the server.
     */
    public final void handleEvent(MyFeedListAction action) {
        if (action instanceof MyFeedListAction.LoadMore) {
            lk.d0_2.x(androidx.lifecycle.j0_2.g(this), null, new FeedListLoader(this, null, 6), 3);
        } else if (action instanceof MyFeedListAction.Retry) {
            lk.d0_2.x(androidx.lifecycle.j0_2.g(this), null, new FeedListLoader(this, null, 7), 3);
        } else if (action instanceof MyFeedListAction.Open) {
            final MyFeedListItem item = ((MyFeedListAction.Open) action).getItem();
            if (item.isDraftsEntry()) {
                NavigationHelper.navigateTo("publish/drafts");
            } else if (item.getDetail() != null) {
                NavigationHelper.navigateTo("video_feed/search_video_feed?" + NavArgs.INSTANCE.toRouteArg(new TaskArgs(item.getDetail())));
            }
        } else if (action instanceof MyFeedListAction.Like) {
            ((ToggleRepository) ((kotlin.Lazy) this.likeCenterTagLazy).getValue()).toggle(((MyFeedListAction.Like) action).getItem().getId());
        }
    }

    public final void triggerRefresh() {
        // Logs a fixed message under the MyFeedListVM tag before handing off FeedListLoader
        // variant 4.
        Log.d("MyFeedListVM", "\ud83d\udd04 [MyFeedListVM] \u89e6\u53d1\u5237\u65b0");
        lk.d0_2.x(androidx.lifecycle.j0_2.g(this), null, new FeedListLoader(this, null, 4), 3);
    }
}
