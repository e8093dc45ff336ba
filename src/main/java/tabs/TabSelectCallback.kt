package tabs

import app.feed.viewmodel.FollowListEvent
import app.feed.viewmodel.FollowTab
import app.feed.viewmodel.SelectTab

/**
 * A tab's selection handed on as an event (R8 group of tabs), by [kind]: 17 sends SelectTab(tab) to
 * the follow list's onEvent.
 */
class TabSelectCallback(private val kind: Int, private val onEvent: (FollowListEvent) -> Unit) : (FollowTab) -> Unit {
    override fun invoke(tab: FollowTab) {
        onEvent(SelectTab(tab))
    }
}
