/*
 * Two-argument callback that passes its captured values and the composer it receives to
 * FeedLoader.loadFeed, then returns Unit.
 */
package app.media2;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.callbacks2.TwoArgCallback;

import app.media.picker.FeedLoader;

import kotlin.Unit;

public final class ContentLambda implements TwoArgCallback {
    public final /* synthetic */ boolean $autoLoadImages;
    public final /* synthetic */ FlagHolder $flagHolder;
    public final /* synthetic */ int $idx2;
    public final /* synthetic */ int $stableId;

    public ContentLambda(boolean autoLoadImages, FlagHolder flagHolder, int idx2, int stableId) {
        this.$autoLoadImages = autoLoadImages;
        this.$flagHolder = flagHolder;
        this.$idx2 = idx2;
        this.$stableId = stableId;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        t_2 composer = (t_2) composerArg;
        ((Integer) changedArg).getClass();
        // The int handed on comes from the captured $idx2 with its lowest bit set, so 6 becomes 7
        // before u_2.M.
        int changed = u_2.M(this.$idx2 | 1);
        FeedLoader.loadFeed(this.$autoLoadImages, this.$flagHolder, composer, changed, this.$stableId);
        return Unit.INSTANCE;
    }
}
