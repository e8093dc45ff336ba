/*
 * View model for a paged list of one user's concepts. It holds the list UI state in a state flow
 * that is exposed read-only, and keeps one data source and one load job per user and owner pair.
 * loadConcepts must run first to set the loader. The static refresh checks that no load is
 * running, sets the loading flags from the current items, and asks the data source for a page of
 * 40.
 */
package app.home;

import org.koin.core.Koin;

import androidx.lifecycle.ViewModel;

import android.util.Log;
import androidx.lifecycle.ViewModelKt;
import app.concept2.LoreCallbackRef;
import app.concept3.CoroutineTaskRunner;
import app.context.ContextProvider;
import app.feed.viewmodel.ActionDispatcher;
import app.feed5.MyConceptDataSource;
import app.feed5.PagedDataSource;
import app.ui4.MessageUi;
import app.util.AppUtils;

import kotlin.coroutines.Continuation;
import coroutines.BuildersKt2;
import kotlinx.coroutines.Job;
import flow.FlowFactory;
import flow.MutableStateFlow;
import flow.ReadOnlyStateFlow;
import java.util.Collections;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LoadMoreViewModel extends ViewModel implements ContextProvider {
    public final Object lazyScope;
    public final MutableStateFlow<MyConceptsListUiState> stateFlow;
    public final ReadOnlyStateFlow<MyConceptsListUiState> stateHolder;
    public boolean refreshing;
    public MyConceptDataSource loader;
    /**
     * The last user and owner pair loaded; loadConcepts ignores a call with an equal pair.
     */
    public InitParams state;
    public Job pendingJob;

    public LoadMoreViewModel() {
        // The view model's Koin scope, resolved on first use.
        this.lazyScope = AppUtils.createLazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> getContext().getScopeRegistry().getRootScope());
        MutableStateFlow<MyConceptsListUiState> mutableFlow = FlowFactory.mutableStateFlow(new MyConceptsListUiState(false, false, false, null, Collections.emptyList(), true));
        this.stateFlow = mutableFlow;
        // Readers get the read-only wrapper, so only this class changes the list state.
        this.stateHolder = new ReadOnlyStateFlow<>(mutableFlow);
    }

    /** The list's state as DrameLor reads it. */
    public final ReadOnlyStateFlow<MyConceptsListUiState> getUiState() {
        return this.stateHolder;
    }

    /**
     * Starts the list of [userId]'s concepts (their own when isOwner) unless it already shows them:
     * a new loader, the old job cancelled, and the collectors and first page (CoroutineTaskRunner 16).
     */
    public final void loadConcepts(String userId, boolean isOwner) {
        // Blank or whitespace-only ids are ignored; a null id throws.
        if (userId.trim().isEmpty()) return;
        InitParams key = new InitParams(userId, isOwner);
        // A repeated call with the same pair keeps the current list and job; InitParams equality
        // decides this.
        if (key.equals(this.state)) return;
        this.state = key;
        Job job = this.pendingJob;
        // The previous job is cancelled and dropped before a new one starts, so pendingJob refers
        // only to the latest list.
        if (job != null) job.cancel(null);
        this.pendingJob = null;
        Log.d("MyConceptsListVM", "\ud83c\udfd7\ufe0f [MyConceptsListVM] \u521d\u59cb\u5316 - userId=" + userId + ", isOwner=" + isOwner);
        this.loader = new MyConceptDataSource(userId, isOwner);
        // The state resets to empty items with hasMore true, the same as at construction.
        this.stateFlow.setValue(new MyConceptsListUiState(false, false, false, null, Collections.emptyList(), true));
        this.pendingJob = BuildersKt2.launch(ViewModelKt.getViewModelScope(this), null, new CoroutineTaskRunner(16, this, null, null), 3);
    }

    public final void loadMore() {
        new LoreCallbackRef(0, this, LoadMoreViewModel.class, "loadMore", "loadMore()V", 0, 11).invoke();
    }

    public final void refresh() {
        new LoreCallbackRef(0, this, LoadMoreViewModel.class, "refresh", "refresh()V", 0, 12).invoke();
    }

    public final void onCreateConcept() {
        new LoreCallbackRef(0, this, LoadMoreViewModel.class, "onCreateConcept", "onCreateConcept()V", 0, 13).invoke();
    }

    public final void onItemTap(String conceptId) {
        new ActionDispatcher(3, this).invoke(conceptId);
    }

    public final void onImproveConcept(String conceptId) {
        new ActionDispatcher(4, this).invoke(conceptId);
    }

    @Override
    public final Koin getContext() {
        return MessageUi.getKoin();
    }

    /**
     * Returns COROUTINE_SUSPENDED when the page load suspends; otherwise it returns Unit,
     * including when the load is skipped.
     */
    public static final Object refresh(LoadMoreViewModel viewModel, boolean fromStart, boolean isRefresh, Continuation<? super Unit> suspendLambda) {
        MutableStateFlow<MyConceptsListUiState> mutableStateFlow = viewModel.stateFlow;
        MyConceptsListUiState current = mutableStateFlow.getValue();
        // A page load only starts while no other load is running.
        if (!current.isLoading() && !current.isRefreshing() && !current.isLoadingMore()) {
            // A load from the start always proceeds; a next-page load proceeds only while hasMore
            // is true.
            if (fromStart || current.getHasMore()) {
                viewModel.refreshing = isRefresh;
                // Example: fromStart true, isRefresh false and empty items gives only isLoading.
                // fromStart true with isRefresh true gives only isRefreshing. fromStart false with
                // items gives only isLoadingMore. fromStart true, isRefresh false with items
                // already shown sets none of the three.
                boolean isLoading = fromStart && current.getItems().isEmpty() && !isRefresh;
                boolean isRefreshing = !fromStart || !isRefresh ? false : true;
                boolean isLoadingMore = !fromStart && !current.getItems().isEmpty();
                mutableStateFlow.updateState(null, current.copy(isLoading, isRefreshing, isLoadingMore, null, current.getItems(), current.getHasMore()));
                PagedDataSource dataSource = viewModel.loader;
                // With no loader yet, the flags are still set but no page is requested.
                if (dataSource != null) {
                    Object loadPageData = dataSource.loadPageData(fromStart, 40, suspendLambda);
                    if (loadPageData == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return loadPageData;
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
