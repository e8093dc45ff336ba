/*
 * Keeps the state of a paged list as a MutableStateFlow of LikeListUiState, exposed read-only as
 * uiState, and loads pages from a LikedFeedDataSource. fetchList and loadMore start a load only
 * when none of the loading, refreshing or loading-more flags is set. fetchList then sets a flag in
 * the state before asking the source for 40 items. silentRefresh starts coroutine work in
 * viewModelScope, and onCleared cancels refreshJob.
 */
package app.likelist;

import org.koin.core.Koin;

import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import coroutines.BuildersKt2;
import kotlinx.coroutines.Job;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import app.context.ContextProvider;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.feed5.LikedFeedDataSource;
import app.feed5.PagedDataSource;
import app.feed5.ServiceProvider;
import flow.FlowFactory;
import flow.MutableStateFlow;
import flow.ReadOnlyStateFlow;
import app.util.AppUtils;

import java.util.Collections;
import java.util.List;

public final class LikeListViewModel extends ViewModel implements ContextProvider {
    /**
     * The only writable state holder; uiState wraps it for readers.
     */
    public final MutableStateFlow<LikeListUiState> _uiState;
    public Job refreshJob;
    /**
     * Lazy value requested in SYNCHRONIZED mode from a ServiceProvider bound to this view model.
     */
    public final Object repository$delegate;
    public final ReadOnlyStateFlow<LikeListUiState> uiState;
    /**
     * fetchList requests pages only while this is non-null.
     */
    public LikedFeedDataSource commentSource;
    public boolean isRefreshing = false;
    /**
     * fetchList sets this to its second argument on each load it accepts.
     */
    public boolean loadingMore = false;

    public LikeListViewModel() {
        super();
        Object createLazy = AppUtils.createLazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceProvider(this, 11));
        this.repository$delegate = createLazy;
        // Starts with three false flags, a null fourth field, no items and hasMore true, so the
        // first fetch with a false first argument passes the hasMore guard.
        LikeListUiState likeListUiState = new LikeListUiState(false, false, false, null, Collections.emptyList(), true);

        MutableStateFlow<LikeListUiState> _uiState2;

        this._uiState = _uiState2 = FlowFactory.createStateFlow(likeListUiState);
        this.uiState = new ReadOnlyStateFlow<>(_uiState2);
    }

    // Loads the next page only when idle and more items are available.
    public static final Object loadMore(LikeListViewModel viewModel, Continuation<? super Unit> continuation) {
        LikeListUiState value = viewModel._uiState.getValue();
        if (!value.isLoading() && !value.isRefreshing() && !value.isLoadingMore() && value.getHasMore()) {
            // A false first argument keeps the hasMore check inside fetchList.
            Object result = viewModel.fetchList(false, false, continuation);
            // The suspension marker must be returned unchanged so this call resumes later;
            // otherwise the result is Unit.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Koin getContext() {
        return AppUtils.getKoin();
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        // Cancels any pending refresh and drops the reference.
        Job job = this.refreshJob;
        if (job != null) {
            job.cancel(null);
        }
        this.refreshJob = null;
    }

    /**
     * Starts a page load unless one is under way. A true z lets it run even when hasMore is false.
     * Examples: z=true, z2=false with no items gives flags (true, false, false); z=true, z2=true
     * gives (false, true, false); z=false, z2=false with 5 items gives (false, false, true).
     */
    public final Object fetchList(boolean z, boolean z2, Continuation<? super Unit> continuation) {
        LikeListUiState value = this._uiState.getValue();
        LikeListUiState likeListUiState = value;
        if (!likeListUiState.isLoading() && !likeListUiState.isRefreshing() && !likeListUiState.isLoadingMore()) {
            // Without z, stop once the state says no more pages.
            if (!z && !likeListUiState.getHasMore()) {
                return Unit.INSTANCE;
            }
            this.loadingMore = z2;
            boolean z3 = true;
            boolean z4 = (z && likeListUiState.getItems().isEmpty()) && !z2;
            boolean z5 = (z && z2) ? z3 : false;
            LikeListUiState likeListUiState2 = value;
            List list = likeListUiState.getItems();
            // Clears the fourth field; items and hasMore carry over unchanged.
            this._uiState.updateState(null, likeListUiState2.copy(z4, z5, !z && (list.isEmpty() ^ true), null, likeListUiState2.getItems(), likeListUiState2.getHasMore()));
            PagedDataSource commentSource = this.commentSource;
            if (commentSource != null) {
                // Requests a page of 40 items and passes z through.
                Object loadPageData = commentSource.loadPageData(z, 40, continuation);
                return loadPageData == CoroutineSingletons.COROUTINE_SUSPENDED ? loadPageData : Unit.INSTANCE;
            }

        }

        return Unit.INSTANCE;
    }

    public final void silentRefresh() {
        Log.d("LikeListVM", "\ud83d\udd04 [LikeListVM] \u89e6\u53d1\u9759\u9ed8\u5237\u65b0");
        // Launches LikeListCollectorCoroutine with argument 5 in viewModelScope and returns
        // without waiting.
        BuildersKt2.launch(ViewModelKt.getViewModelScope(this), null, new LikeListCollectorCoroutine(this, 5), 3);
    }
}
