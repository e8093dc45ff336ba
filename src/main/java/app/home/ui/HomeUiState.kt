package app.home.ui

/** 主页 UI 状态 */
data class HomeUiState(
    val selectedIndex: Int,
    val selectedScene: SceneType,
)
