package app.drafts2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compose.core.NavArgs
import app.compose.core.NavigationHelper
import app.draft.Completed
import app.draft.DraftItem
import app.draft.DraftManager
import app.draft.DraftPreview
import app.draft.Generating
import app.draft.PollingState
import app.draft.PublishServiceImpl
import app.feed2.IndexedAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The drafts list (showMainScreen) over DraftManager: its items, paging by cursor, the delete
 * confirmation and the tips sheet. A tap opens a finished draft's preview; a failed one is made
 * again through the remix page or the creation page.
 */
class DraftListViewModel : ViewModel(), KoinComponent {
    private val draftManager: DraftManager by inject()
    private val publishService: PublishServiceImpl by inject()

    val drafts: StateFlow<List<DraftItem>> = draftManager.itemsState
    val selectedDraft = MutableStateFlow<DraftItem?>(null)
    val showTipsSheet = MutableStateFlow(false)

    private var cursor: String? = null
    private var nextPageNo: Int? = null
    private var hasMore = true
    private var loadingMore = false

    /** Loads the first page and polls in the foreground while the list is shown. */
    fun refresh() {
        viewModelScope.launch {
            val result = draftManager.loadDraftItems()
            cursor = result?.cursor
            nextPageNo = result?.nextPageNo
            hasMore = result?.hasMore ?: false
        }
        draftManager.setPollMode(PollingState.FOREGROUND)
    }

    fun stopRefreshing() {
        draftManager.setPollMode(PollingState.BACKGROUND)
    }

    fun loadMore() {
        if (!hasMore || loadingMore) return
        loadingMore = true
        viewModelScope.launch {
            val result = draftManager.loadMoreDraftItems(cursor, nextPageNo)
            if (result != null) {
                cursor = result.cursor
                nextPageNo = result.nextPageNo
                hasMore = result.hasMore
            }
            loadingMore = false
        }
    }

    /** A draft still generating can't be deleted. */
    fun selectDraft(draft: DraftItem) {
        if (draft.state !is Generating) selectedDraft.value = draft
    }

    fun dismissDelete() {
        selectedDraft.value = null
    }

    fun confirmDelete() {
        selectedDraft.value?.let { publishService.removeDraft(it.id) }
        selectedDraft.value = null
    }

    fun showTips() {
        showTipsSheet.value = true
    }

    fun hideTips() {
        showTipsSheet.value = false
    }

    /** Only a finished draft has a video to preview. */
    fun openDraft(draft: DraftItem) {
        val state = draft.state as? Completed ?: return
        val preview = DraftVideoPreviewData(
            id = draft.id,
            title = draft.title,
            descriptionEntity = draft.descriptionEntity,
            videoURL = state.video.url,
            coverURL = state.thumbnail.ifEmpty { null },
            duration = state.video.duration ?: 0,
            width = state.video.w ?: 0,
            height = state.video.h ?: 0,
            createdAt = draft.createdAt,
            concepts = draft.concepts,
            remixFeedId = draft.remixFeedId,
            source = draft.source,
            remixVideo = draft.remixVideo,
            remixVideoURL = draft.remixVideoURL,
        )
        NavigationHelper.navigateTo("publish/draft_preview?" + NavArgs.toRouteArg(DraftPreview(preview, IndexedAction(0))))
    }

    /** A remix is made again from its source video; "16:9" and "9:16" keep the orientation. */
    fun regenerate(draft: DraftItem) {
        val remixVideo = draft.remixVideo
        if (draft.remixFeedId.isNotEmpty()) {
            if (remixVideo != null && remixVideo.url.isNotBlank()) {
                publishService.showRemixPage(draft.remixFeedId, remixVideo, draft.descriptionEntity.description)
            }
            return
        }
        val isLandscape = when (draft.aspectRatio) {
            "16:9" -> true
            "9:16" -> false
            else -> null
        }
        publishService.showCreation(draft.descriptionEntity, draft.concepts, true, draft.source, isLandscape)
    }
}
