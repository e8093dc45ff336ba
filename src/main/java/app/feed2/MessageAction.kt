package app.feed2

import androidx.lifecycle.viewModelScope
import app.concept.sync.ProfileService
import app.selroza.service.SelroZaServiceImpl
import app.messages.MessageRepository
import com.evbevio.sharedapi.ConceptSimple
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Click handler for one message row. index picks the action: 0 opens the concept detail, 1 opens
 * the trigger user's profile, any other value marks the message read.
 */
class MessageAction(
    val viewModel: NoticeViewModel,
    val item: MessageUi2,
    val index: Int
) : () -> Unit {

    override fun invoke() {
        when (index) {
            0 -> {
                // The cast throws if the repository held here is not a SelroZaServiceImpl.
                val repo = viewModel.messageRepo.value as SelroZaServiceImpl
                repo.showConceptDetail(
                    concept = ConceptSimple(
                        id = item.shadowId,
                        name = item.conceptName,
                        coverUrl = item.avatarUrl
                    )
                )
            }

            1 -> {
                val repo = viewModel.systemRepo.value as ProfileService
                repo.openUserProfile(userId = item.triggerId)
            }

            else ->
                viewModel.viewModelScope.launch {
                    val repo = viewModel.commentRepo.value as MessageRepository
                    val id = item.messageId
                    // Rows and unread counts change only when markAsRead returns true; a failed
                    // mark leaves the state as it was.
                    val ok = repo.markAsRead(0, id)
                    if (ok) {
                        // update retries the lambda if another writer changes the state first, so
                        // the lambda must stay free of side effects.
                        viewModel.stateFlow.update {
                            it.copy(
                                items = it.items.map { row ->
                                    // Without an id every row is updated
                                    if (id == null || row.messageId == id) row.copy() else row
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
