package app.home;

import org.koin.core.Koin;

import androidx.lifecycle.ViewModel;

import app.context.ContextProvider;
import app.feed5.MyConceptDataSource;
import app.feed5.PagedDataSource;
import app.ui4.MessageUi;
import app.util.AppUtils;

import kotlin.coroutines.Continuation;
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
    public InitParams state;
    public Job pendingJob;

    public LoadMoreViewModel() {
        // The view model's Koin scope, resolved on first use.
        this.lazyScope = AppUtils.createLazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> getContext().getScopeRegistry().getRootScope());
        MutableStateFlow<MyConceptsListUiState> mutableFlow = FlowFactory.mutableStateFlow(new MyConceptsListUiState(false, false, false, null, Collections.emptyList(), true));
        this.stateFlow = mutableFlow;
        this.stateHolder = new ReadOnlyStateFlow<>(mutableFlow);
    }

    @Override
    public final Koin getContext() {
        return MessageUi.getKoin();
    }

    /**
     * Starts a page load unless one is already running. fromStart reloads from the first page;
     * otherwise a load happens only while hasMore is true. Returns the suspended marker when the
     * loader suspends, else Unit.
     */
    public static final Object refresh(LoadMoreViewModel viewModel, boolean fromStart, boolean isRefresh, Continuation<? super Unit> suspendLambda) {
        MutableStateFlow<MyConceptsListUiState> mutableStateFlow = viewModel.stateFlow;
        MyConceptsListUiState current = mutableStateFlow.getValue();
        // A page load only starts while no other load is running.
        if (!current.isLoading() && !current.isRefreshing() && !current.isLoadingMore()) {
            if (fromStart || current.getHasMore()) {
                viewModel.refreshing = isRefresh;
                // Example: fromStart with an empty list and no refresh sets isLoading. fromStart
                // with isRefresh sets isRefreshing. Paging on with items already shown sets
                // isLoadingMore.
                boolean isLoading = fromStart && current.getItems().isEmpty() && !isRefresh;
                boolean isRefreshing = !fromStart || !isRefresh ? false : true;
                boolean isLoadingMore = !fromStart && !current.getItems().isEmpty();
                // The busy flags are published before the loader is called, so a second call
                // arriving meanwhile sees them and returns early.
                mutableStateFlow.updateState(null, current.copy(isLoading, isRefreshing, isLoadingMore, null, current.getItems(), current.getHasMore()));
                PagedDataSource dataSource = viewModel.loader;
                if (dataSource != null) {
                    Object loadPageData = dataSource.loadPageData(fromStart, 40, suspendLambda);
                    // The suspended marker is passed up unchanged so the caller resumes when the
                    // page arrives.
                    if (loadPageData == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return loadPageData;
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
