package app.main

import androidx.compose.runtime.staticCompositionLocalOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The home screen's selected bottom tab (0 the home feed, 1 profile, 2 广场), one instance through Koin. */
class TabSelection {
    private val _selected = MutableStateFlow(0)
    val selected: StateFlow<Int> = _selected.asStateFlow()

    fun select(index: Int) {
        _selected.value = index
    }
}

/** The [TabSelection] that PublishScreen provides to everything under HomeContent. */
val LocalTabSelection = staticCompositionLocalOf { TabSelection() }

/** Taps on the tab that is already selected; the home shell emits them, pages may collect them. */
class TabEvents {
    private val _reselected = kotlinx.coroutines.flow.MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val reselected: kotlinx.coroutines.flow.SharedFlow<Int> = _reselected

    fun reselect(index: Int) {
        _reselected.tryEmit(index)
    }
}
