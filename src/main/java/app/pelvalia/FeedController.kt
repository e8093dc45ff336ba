package app.pelvalia

import androidx.compose.runtime.State

/** What the feed page's pager and pages share: the selected video ([current], the view model's index) and selecting one. */
class FeedController(private val current: State<*>, private val viewModel: SingleVideoFeedViewModel) {
    val currentIndex: Int get() = current.value as Int

    fun select(page: Int) {
        viewModel.index.value = page
    }
}
