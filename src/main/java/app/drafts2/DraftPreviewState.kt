package app.drafts2

import app.draft.PublishServiceImpl
import app.player.session.PlayerCoordinator
import app.drafts.DraftCoroutine
import app.player.session.PlayerSession
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The draft preview's state (showPublishScreen): the draft's player session, its description and
 * the publish flag. Editing makes the video again (remix or creation page); publishing opens the
 * publish page with the draft's video.
 */
class DraftPreviewState(val draft: DraftVideoPreviewData) : KoinComponent {
    private val coordinator: PlayerCoordinator by inject()
    private val publishService: PublishServiceImpl by inject()

    val publishState = MutableStateFlow(DraftVideoPreviewUIState())
    val description = MutableStateFlow(draft.descriptionEntity)
    val loadState = MutableStateFlow(false)
    val playerController: PlayerSession = coordinator.getSession(draft.id, draft.videoURL, true)

    fun pause() = playerController.pause2()

    fun resume() = playerController.play2()

    fun release() {
        playerController.pause2()
        coordinator.releaseSession(draft.id)
    }

    /** Deletes on the server as the list's delete does (DraftCoroutine 1), then calls onDeleted. */
    fun delete(drafts: DraftsViewModel, onDeleted: () -> Unit) =
        lk.d0_2.x(drafts.viewModelScope, null, DraftCoroutine(drafts, draft.id, onDeleted, null, 1), 3)

    fun edit() {
        pause()
        val remixVideo = draft.remixVideo
        if (draft.remixFeedId.isNotEmpty()) {
            if (remixVideo != null && remixVideo.url.isNotBlank()) {
                publishService.showRemixPage(draft.remixFeedId, remixVideo, description.value.description)
            }
        } else {
            publishService.showCreation(description.value, draft.concepts, true, draft.source, draft.width > draft.height)
        }
    }

    /** Sizes and duration that are not positive are sent as null. */
    fun publish() {
        pause()
        publishState.value = publishState.value.copy(isPublishing = true, publishError = null)
        publishService.showPublishVideo(
            draft.videoURL,
            null,
            draft.id,
            draft.title,
            description.value,
            draft.concepts,
            draft.coverURL,
            draft.duration.takeIf { it > 0 },
            draft.width.takeIf { it > 0 },
            draft.height.takeIf { it > 0 },
            draft.remixFeedId.ifEmpty { null },
        )
        publishState.value = publishState.value.copy(isPublishing = false)
    }
}
