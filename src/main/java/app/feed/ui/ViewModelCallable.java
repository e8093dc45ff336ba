/*
 * Wraps three view-model reads as no-argument callbacks chosen by caseIndex: a list built from the
 * data source's feeds, the current hasMore flag, or a call to triggerRefresh.
 */
package app.feed.ui;

import app.callbacks2.ZeroArgCallback;
import app.feed5.PagedDataSource;

import java.util.List;

public final class ViewModelCallable implements ZeroArgCallback {
    public final int caseIndex;
    public final MyFeedListViewModel viewModel;

    public ViewModelCallable(MyFeedListViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                PagedDataSource dataSource = this.viewModel.feedRepo;
                List list = null;
                if (dataSource != null) {
                    list = lj.n_2.R0(dataSource.getFeeds());
                }

                // With no feedRepo, or a null result from R0, the fixed list lj.s_2.a is returned
                // instead of null.
                if (list == null) {
                    final List emptyList = lj.s_2.a;
                    return emptyList;
                }

                return list;
            case 1:
                final boolean hasMore = ((MyFeedListUiState) this.viewModel.uiStateFlow.getValue()).hasMore;
                // hasMore is returned boxed as a Boolean.
                return hasMore;
            default:
                this.viewModel.triggerRefresh();
                return kj.g0_2.a;
        }
    }
}
