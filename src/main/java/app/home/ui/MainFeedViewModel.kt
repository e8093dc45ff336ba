package app.home.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * 主 Feed ViewModel：持有 sceneState 并暴露其主页 UI 状态流。
 */
class MainFeedViewModel(
    val mainFeedSceneState: PageTracker,
) : ViewModel() {

    /**
     * Same flow the tracker holds, so its updates reach the UI directly.
     */
    val state: StateFlow<HomeUiState> = mainFeedSceneState.pageStateFlow
}
