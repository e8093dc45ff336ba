package app.media2

import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

/** Whether a page is on screen: its lifecycle resumed and its box (given [modifier]) laid out with some visible area. */
class PageVisibility(private val visible: State<Boolean>, val modifier: Modifier) {
    val isVisible: Boolean get() = visible.value
}
