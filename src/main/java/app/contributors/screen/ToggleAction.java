/*
 * Runs one of two feed actions on a FeedViewModel, chosen by the id fixed at construction. Id 0
 * calls setLoading(true). Any other id calls setLoading(false) only when getHasMore() is true and
 * the loading field is false. Both paths return g0_2.a.
 */
package app.contributors.screen;

import kj.g0_2;

public final class ToggleAction implements zj.a_2 {
    public final int id;
    public final FeedViewModel viewModel;

    public ToggleAction(FeedViewModel feedViewModel, int i) {
        this.id = i;
        this.viewModel = feedViewModel;
    }

    @Override
    public final Object invoke() {
        // The id is read on every invoke, so one class serves both actions without extra state.
        switch (this.id) {
            case 0:
                this.viewModel.setLoading(true);
                return g0_2.a;
            default:
                FeedViewModel feedViewModel = this.viewModel;
                // Only continue when more items exist and nothing is in flight.
                if (feedViewModel.getHasMore() && !feedViewModel.loading) {
                    feedViewModel.setLoading(false);
                }
                return g0_2.a;
        }
    }
}
