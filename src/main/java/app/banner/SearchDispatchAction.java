/*
 * Turns a stored mode into a banner search event when invoked. Mode 0 sends clear to the view
 * model, and any other mode sends refresh. It always returns Unit.
 */
package app.banner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchDispatchAction implements Function0 {
    public final int mode;
    public final BannerViewModel viewModel;

    public SearchDispatchAction(BannerViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        int mode = this.mode;
        BannerViewModel viewModel = this.viewModel;
        // Only 0 is special-cased; every other int, including negatives, falls to refresh.
        switch (mode) {
            case 0:
                viewModel.onAction(SearchEvent.clear);
                return Unit.INSTANCE;
            default:
                viewModel.onAction(SearchEvent.refresh);
                return Unit.INSTANCE;
        }
    }
}
