/*
 * Callback bound to a NoticeViewModel that starts a notice reload. Variant 0 always calls
 * refreshNotices(true). Any other variant calls refreshNotices(false) only while the model is
 * initialized and not loading, and does nothing otherwise.
 */
package app.feed2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoticeCallback implements Function0 {
    public final int variant;
    public final NoticeViewModel viewModel;

    public NoticeCallback(NoticeViewModel noticeViewModel, int i) {
        this.variant = i;
        this.viewModel = noticeViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.refreshNotices(true);
                return Unit.INSTANCE;
            default:
                NoticeViewModel noticeViewModel = this.viewModel;
                if (noticeViewModel.initialized && !noticeViewModel.isLoading) {
                    noticeViewModel.refreshNotices(false);
                }
                return Unit.INSTANCE;
        }
    }
}
