package app.feed.page

import androidx.compose.runtime.Composer
import androidx.compose.runtime.t_2
import app.pelvalia.MonetizedDelegateLazy
import app.pelvalia.SingleVideoFeedViewModel

/** A home tab's video feed (HomeTabLambda), in compiled form: the page is app.pelvalia's MonetizedDelegateLazy. */
fun FeedPage(
    modifier: r1.p_2, source: String, viewModel: SingleVideoFeedViewModel?, isActive: Boolean,
    composer: Composer, changed: Int, defaults: Int,
) {
    MonetizedDelegateLazy(modifier, source, viewModel, isActive, t_2.wrap(composer), changed, defaults)
}
