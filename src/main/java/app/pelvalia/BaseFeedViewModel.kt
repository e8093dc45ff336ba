package app.pelvalia

import androidx.lifecycle.ViewModel

/**
 * The base of the video feed view models: the feeds fill their own list, and refresh reloads it
 * unless a feed refreshes otherwise.
 */
abstract class BaseFeedViewModel : ViewModel() {

  open fun refresh() {
    refreshVideos()
  }

  open fun refreshVideos() {}

  abstract fun loadMore()

  open fun onFirstAppear() {}

  open fun onRecycled() {}

  open fun getSourceName(): String = ""

  open fun getSourceId(): String = ""
}
