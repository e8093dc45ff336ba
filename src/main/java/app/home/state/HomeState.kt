package app.home.state

import androidx.compose.runtime.staticCompositionLocalOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** State shared across the home screen: how many overlays (sheets, dialogs) cover the feed. */
class HomeState {
    private val _overlayCount = MutableStateFlow(0)
    val overlayCount: StateFlow<Int> = _overlayCount.asStateFlow()
}

/** The home screen's [HomeState]; one shared instance unless a screen provides its own. */
val LocalHomeState = staticCompositionLocalOf { HomeState() }
