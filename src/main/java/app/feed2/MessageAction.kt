/*
 * Runs one of three actions for a message row, chosen by index. Index 0 opens the concept detail
 * and index 1 opens the trigger user's profile. Any other index marks the message read in the view
 * model's scope and then refreshes the list state.
 */
package app.feed2

import androidx.lifecycle.viewModelScope
import app.concept.sync.ProfileService
import app.selroza.service.SelroZaServiceImpl
import app.messages.MessageRepository
import app.ui4.MessageUi
import com.evbevio.sharedapi.ConceptSimple
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MessageAction(
    val viewModel: NoticeViewModel,
    val item: MessageUi,
    val index: Int
) : () -> Unit {

    override fun invoke() {
        when (index) {
            0 -> {
                // The cast throws if the repository held here is not a SelroZaServiceImpl.
                val repo = (viewModel.messageRepo as Lazy<*>).value as SelroZaServiceImpl
                // A null shadowId becomes an empty concept id.
                repo.showConceptDetail(
                    concept = ConceptSimple(
                        conceptId = item.shadowId.orEmpty(),
                        name = item.conceptName,
                        avatar = item.avatarUrl
                    )
                )
            }

            1 -> {
                val repo = (viewModel.systemRepo as Lazy<*>).value as ProfileService
                // A null triggerId opens the profile with an empty user id.
                repo.openUserProfile(userId = item.triggerId.orEmpty())
            }

            else ->
                viewModel.viewModelScope.launch {
                    // The repository is resolved inside the coroutine, so a failed cast is raised
                    // there and not in invoke.
                    val repo = (viewModel.commentRepo as Lazy<*>).value as MessageRepository
                    val id = item.id
                    val ok = repo.markAsRead(0, id)
                    // When markAsRead returns false, the state is left as it was.
                    if (ok) {
                        @Suppress("UNCHECKED_CAST")
                        (viewModel.stateFlow as MutableStateFlow<MessageListState>).update {
                            // After marking, getFollowUnread fills systemUnread and
                            // getCommentUnread fills likeFollowUnread.
                            it.copy(
                                items = it.items.map { row ->
                                    // Without an id every row is updated
                                    if (id == null || row.id == id) row.copy(isRead = true) else row
                                },
                                systemUnread = repo.getFollowUnread(),
                                likeFollowUnread = repo.getCommentUnread()
                            )
                        }
                    }
                }
        }
    }
}
