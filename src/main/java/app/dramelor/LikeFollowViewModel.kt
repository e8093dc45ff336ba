package app.dramelor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.ApiClientHolder
import app.feed2.MessageListState
import app.links.LinkHandler
import app.messages.MessageRepository
import app.selroza.service.SelroZaServiceImpl
import app.ui.event.UiEventSender
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The like/follow message list's view model (route message/like_follow; its row click is
 * SwitchLambda 17): [navigator] opens concepts, [linkOpener] raw links, [markRead] marks one row
 * read on the like/follow tab.
 */
class LikeFollowViewModel : ViewModel(), KoinComponent {
    @JvmField
    val navigator: Lazy<SelroZaServiceImpl> = inject()

    @JvmField
    val linkOpener: Lazy<LinkHandler> = inject()

    val messages: MessageRepository by inject()

    /** The client a tapped row's work is read with; the sender opens its video feed (CoroutineTask 7). */
    val api: ApiClientHolder by inject()

    val analyticsSink: UiEventSender by inject()

    val state = MutableStateFlow(MessageListState())

    val uiState: StateFlow<MessageListState> = state.asStateFlow()

    /** The row is shown read once the repository took the mark; a refused mark leaves it unread. */
    fun markRead(id: String) {
        viewModelScope.launch {
            if (messages.markAsRead(1, id)) {
                state.update { s -> s.copy(items = s.items.map { if (it.id == id) it.copy(isRead = true) else it }) }
            }
        }
    }
}
