/*
 * Reads from a SelroZaDetailFeedViewModel: kind 0 returns lj.n_2.R0 applied to getFeeds(), and any
 * other kind returns the hasMore flag of the current SelroZaDetailFeedUiState.
 */
package app.concept2;

import kotlin.jvm.functions.Function0;

public final class ListLambda implements Function0 {
    public final int kind;
    public final SelroZaDetailFeedViewModel owner;

    public ListLambda(SelroZaDetailFeedViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        SelroZaDetailFeedViewModel owner = this.owner;
        switch (kind) {
            case 0:
                return lj.n_2.R0(owner.getFeeds());
            default:
                return ((SelroZaDetailFeedUiState) owner.getUiState().getValue()).getHasMore();
        }
    }
}
