package app.home;

import org.koin.core.Koin;

import androidx.lifecycle.ViewModel;

import app.context.ContextProvider;
import datasource.DependencyLambda;
import app.feed5.MyConceptDataSource;
import app.feed5.PagedDataSource;
import app.ui4.MessageUi;
import app.util.AppUtils;

import continuations.SuspendLambda;
import coroutines.CoroutineJobHandle;
import flow.FlowFactory;
import flow.MutableStateFlow;
import flow.ReadOnlyStateFlow;
import intrinsics.CoroutineSingletons;
import kotlincore.LazyThreadSafetyMode;
import kotlincore.Unit;

public final class LoadMoreViewModel extends ViewModel implements ContextProvider {
    public final Object lazyScope;
    public final MutableStateFlow stateFlow;
    public final ReadOnlyStateFlow stateHolder;
    public boolean refreshing;
    public MyConceptDataSource loader;
    public InitParams state;
    public CoroutineJobHandle pendingJob;

    public LoadMoreViewModel() {
        this.lazyScope = AppUtils.createLazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyLambda(this, 16));
        MutableStateFlow mutableFlow = FlowFactory.mutableStateFlow(new ConceptsListUiState(63));
        this.stateFlow = mutableFlow;
        this.stateHolder = new ReadOnlyStateFlow(mutableFlow);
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
    public static final Object refresh(LoadMoreViewModel viewModel, boolean fromStart, boolean isRefresh, SuspendLambda suspendLambda) {
        MutableStateFlow mutableStateFlow = viewModel.stateFlow;
        ConceptsListUiState current = (ConceptsListUiState) mutableStateFlow.getValue();
        // A page load only starts while no other load is running.
        if (!current.isLoading && !current.isRefreshing && !current.isLoadingMore) {
            if (fromStart || current.hasMore) {
                viewModel.refreshing = isRefresh;
                // Example: fromStart with an empty list and no refresh sets isLoading. fromStart
                // with isRefresh sets isRefreshing. Paging on with items already shown sets
                // isLoadingMore.
                boolean isLoading = fromStart && current.items.isEmpty() && !isRefresh;
                boolean isRefreshing = !fromStart || !isRefresh ? false : true;
                boolean isLoadingMore = !fromStart && !current.items.isEmpty();
                // The busy flags are published before the loader is called, so a second call
                // arriving meanwhile sees them and returns early.
                mutableStateFlow.updateState(null, ConceptsListUiState.copy$default(current, isLoading, isRefreshing, isLoadingMore, null, null, false, 48));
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
