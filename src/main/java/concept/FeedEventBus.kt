package concept

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app-wide bus: concept and feed changes for the lists that show them, and the home tab
 * selection.
 */
object FeedEventBus {
    /** Likes, edits, creations and deletions; tryEmit keeps up to 16 for slow collectors. */
    val events = MutableSharedFlow<ConceptEvent>(extraBufferCapacity = 16)

    /** The home tab shown; ProfileService.showCurrentUserProfile selects the profile tab (1). */
    val selectedTabIndex = MutableStateFlow(0)

    /** A profile pager switch asked for before the pager listens; the pager takes and clears it. */
    val _pendingSwitchTab = MutableStateFlow<Int?>(null)

    /** Profile pager switches while the pager listens. */
    val switchTab = MutableSharedFlow<Int>(extraBufferCapacity = 1)
}
