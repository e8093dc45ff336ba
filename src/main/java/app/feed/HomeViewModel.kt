package app.feed

import androidx.lifecycle.ViewModel
import app.home.ui.HomeUiState
import app.home.ui.SceneType
import app.messages.MessageRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.koin.core.context.GlobalContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The home shell's state: which home feed page (0 following, 1 recommended) is shown. */
class HomeViewModel : ViewModel() {
    private val _state = MutableStateFlow(HomeUiState(1, SceneType.Recommend))
    val state: StateFlow<HomeUiState> = _state.asStateFlow()

    fun select(index: Int) {
        _state.value = HomeUiState(index, if (index == 0) SceneType.Following else SceneType.Recommend)
    }

    /** Back to the recommended page, as on entering the home screen. */
    fun refresh() {
        select(1)
    }
}

/** The unread count shown on the messages tab: the message centre's total (MessageRepository.totalUnreadFlow). */
class TabBadgeState {
    private val messages = GlobalContext.get().get<MessageRepository>()
    val count: StateFlow<Int> = messages.totalUnreadFlow.map { it.toInt() }
        .stateIn(messages.applicationScope, SharingStarted.Eagerly, messages.totalUnreadFlow.value.toInt())
}
