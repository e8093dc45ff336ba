/*
 * Serves as the page content function for a pager of videos. For each page it takes the entry at
 * that index from the current list, ignoring the passed item, and renders videoPageView. Header
 * labels fall back to the view model's defaults. Because the State values are read during
 * composition, a change to the list, the current index or uiState recomposes the page.
 */
package app.pelvalia

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import videofeed.apimodels.RecTrace

/**
 * 包装slot函数
 */
internal class VideoItemSlot(
  private val items: State<List<VideoItem>>,
  private val index: MutableState<Int>,
  private val showActions: Boolean,
  private val callbacks: FeedCallbacks,
  private val sourceTag: String,
  private val labels: FeedLabels?,
  private val viewModel: BaseFeedViewModel,
  private val uiState: State<RecTrace?>
) : @Composable (VideoItem, Int) -> Unit {

  @Composable
  override fun invoke(pagerItem: VideoItem, page: Int) {
    // The shown item is taken from the current list by page index
    val item = items.value.getOrNull(page)
    // A page past the end of the list, as after removeItem shrinks it, gets an empty full-size Box
    // instead.
    if (item != null) {
      val currentIndex = index.value
      // Null labels or a null title or subtitle fall back to the view model's default.
      val finalTitle = labels?.title ?: viewModel.defaultTitle()
      val finalSubtitle = labels?.subtitle ?: viewModel.defaultSubtitle()
      videoPageView(
        page = page,
        video = item,
        currentPage = currentIndex,
        showActions = showActions,
        callbacks = callbacks,
        sourceTag = sourceTag,
        headerTitle = finalTitle,
        headerSubtitle = finalSubtitle,
        uiState = uiState.value,
        modifier = Modifier.fillMaxSize()
      )
    } else {
      // 显示简单的占位符
      Box(modifier = Modifier.fillMaxSize())
    }
  }
}
