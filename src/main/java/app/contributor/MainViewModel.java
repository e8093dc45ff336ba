/*
 * Holds the contributor-ranking screen state as a state flow and loads pages into it. The
 * constructor seeds an empty state with hasMore true and starts a refresh only for a non-blank
 * user id. fetchPage ignores calls while any load is running, sets one of three loading flags, and
 * launches a ContributorRankLoader with the page and keyword to fetch. Koin lookups go through
 * MessageUi.
 */
package app.contributor;

import org.koin.core.Koin;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.o0_2;

import app.lambda.EmptyList;

import comment.LazyInitializer;

import app.context.ContextProvider;

import coroutines.BuildersKt2;

import flow.FlowFactory;
import flow.ReadOnlyStateFlow;
import flow.MutableValueFlow;

import kotlin.LazyThreadSafetyMode;

import app.ui4.MessageUi;

import text.TextChecks;

import app.util.AppUtils;

public final class MainViewModel extends o0_2 implements ContextProvider {
    public final String userId;
    /**
     * Created lazily under synchronized mode by LazyInitializer with this view model and 9.
     */
    public final Object lazyStore$delegate;
    public final MutableValueFlow<ContributorRankingUiState> uiState;
    /**
     * Read-only view over uiState for observers.
     */
    public final ReadOnlyStateFlow<ContributorRankingUiState> uiStateFlow;
    public String keyword;
    public int page;
    public final int pageSize;

    public MainViewModel(String str) {
        this.userId = str;
        this.lazyStore$delegate = AppUtils.createLazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 9));
        TopThreeContributors conceptType = new TopThreeContributors(null, null, null);
        EmptyList emptyList = EmptyList.INSTANCE;
        this.uiState = FlowFactory.createStateFlow(new ContributorRankingUiState(emptyList, conceptType, false, false, false, true, null));
        this.uiStateFlow = new ReadOnlyStateFlow(this.uiState);
        this.keyword = "";
        this.page = 1;
        this.pageSize = 20;
        // A blank or empty user id leaves the seeded state untouched, with no request.
        if (!TextChecks.isBlankText(str)) {
            this.keyword = "";
            this.page = 1;
            fetchPage(true);
        }
    }

    public final void fetchPage(boolean z) {
        MutableValueFlow<ContributorRankingUiState> uiState = this.uiState;
        ContributorRankingUiState contributorRankingUiState = (ContributorRankingUiState) uiState.getValue();
        // Re-entry guard: only one load runs at a time.
        if (contributorRankingUiState.isLoading || contributorRankingUiState.isRefreshing || contributorRankingUiState.isLoadingMore) {
            return;
        }
        ContributorRankingUiState contributorRankingUiState2 = (ContributorRankingUiState) uiState.getValue();
        // A refresh of an empty list shows the full loading state instead of the refresh indicator
        boolean showLoading = z && contributorRankingUiState2.items.isEmpty();
        // Exactly one of the three flags is set: refresh on an empty list → first flag; refresh
        // with items → second; load-more → third. Items, top three and hasMore are carried over.
        uiState.updateState(null, new ContributorRankingUiState(contributorRankingUiState2.items, contributorRankingUiState2.topThree, showLoading, !showLoading && z, !z, contributorRankingUiState2.hasMore, null));
        int i = !z ? this.page : 1;
        // A refresh always asks for page 1 with an empty keyword; load-more uses page clamped to
        // at least 1 (0 becomes 1) and the current keyword.
        BuildersKt2.launch(j0_2.g(this), null, new ContributorRankLoader(this, i > 0 ? i : 1, z ? "" : this.keyword, z, null), 3);
    }

    @Override
    public final Koin getContext() {
        return MessageUi.getKoin();
    }

}
