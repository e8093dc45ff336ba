package app.concept.editor

import ai.audit.MentionEntity
import android.graphics.Bitmap
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import apimodels4.OnboardVideoPromptsData
import apimodels4.OnboardVideoPromptsRequest
import app.concept.create.ConceptType
import app.concept.create.CropLambda
import app.concept2.SelroZaDetailFeedViewModel
import app.config.ApiClientHolder
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import app.config.NetworkService
import app.creation.CreationViewModel
import app.creation.ShowToast
import app.draft.DraftsUiState
import app.drafts2.DraftsViewModel
import app.home.ui.PageTracker
import app.pelvalia.ExternalSingleVideoFeedViewModel
import app.pelvalia.SingleVideoFeedViewModel
import com.evbevio.sharedapi.FeedDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.get
import kotlin.coroutines.Continuation

/**
 * Suspend blocks of several screens that R8 merged into one class, launched as
 * `launch(block = LoreCoroutineBlock(first, second, null, kind))`:
 * 0 picks the concept type [first] on the editor [second]; 2 hands the scene [second] that reached
 * its load-more threshold to the tracker's events; 14 asks for an AI-written video prompt for the
 * mentioned concept [second]; 18/19 reload one published feed's details in the single-video
 * feeds; 20 adds a cropped bitmap to the gallery; 25 reloads one published feed in the concept
 * detail feed; 27 loads the next page of drafts.
 */
class LoreCoroutineBlock(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val type = first as ConceptType
                val editor = second as ConceptEditViewModel
                // The type goes into the form store and is remembered as the last picked one.
                editor.editorHost.setType(type)
                editor.model = type
            }
            2 -> {
                // The tracker's events drop the oldest pending scene, so this never suspends long.
                ((first as PageTracker).events as MutableSharedFlow<Any?>).emit(second as String)
            }
            14 -> {
                val viewModel = first as CreationViewModel
                val target = second as MentionEntity
                val result = (viewModel.lazyTitle.value as ApiClientHolder).execute(
                    HttpRequest2(
                        OnboardVideoPromptsData.serializer(),
                        HttpMethod2.POST,
                        "/api/app/v1/onboard/video-prompts",
                        body = OnboardVideoPromptsRequest(target.avatar ?: "", target.name)
                    )
                )
                val prompt = (result as? ApiSuccess<*>)?.data as OnboardVideoPromptsData?
                // Loading ends either way; a prompt is kept for submitPrompt, which inserts it.
                viewModel.setLoading(false)
                if (prompt == null || prompt.prompt.isBlank()) {
                    val message = (result as? FailureResult)?.message.orEmpty()
                    viewModel._promptEvents.tryEmit(ShowToast(message.ifBlank { "获取灵感失败，请稍后重试" }))
                } else {
                    viewModel.pendingPrompt = prompt.prompt
                    viewModel.canSubmitPrompt = true
                    viewModel.promptSubmitted = false
                    viewModel.isGenerating.value = true
                }
            }
            18 -> (first as ExternalSingleVideoFeedViewModel).refreshFeedDetail(second as String)
            19 -> (first as SingleVideoFeedViewModel).refreshItem(second as String)
            20 -> {
                // The same gallery add as the crop callback's kind 20; the crop target was cleared
                // by the caller already.
                CropLambda(first, 20, mutableStateOf<Any?>(null)).invoke(second as Bitmap)
            }
            25 -> {
                val feedId = first as String
                val viewModel = second as SelroZaDetailFeedViewModel
                val result = viewModel.get<NetworkService>().execute(
                    HttpRequest2(
                        FeedDetail.serializer(),
                        HttpMethod2.GET,
                        "/api/app/v1/feed/detail",
                        mapOf("feedId" to feedId),
                    )
                )
                val detail = (result as? ApiSuccess<*>)?.data as FeedDetail?
                if (detail == null) {
                    Log.w("SelroZaDetailFeedVM", "获取 feedId=$feedId 详情失败")
                    return
                }
                // Every entry with this id is replaced in place; an id no longer listed changes
                // nothing.
                viewModel.feeds.replaceAll { if (it.feedId == feedId) detail else it }
                val width = detail.content.w ?: 0
                val height = detail.content.h ?: 0
                val state = viewModel._uiState
                state.value = state.value.copy(items = state.value.items.map {
                    if (it.feedId != feedId) it else it.copy(
                        title = detail.title.ifBlank { detail.desc },
                        coverUrl = detail.content.thumbnailCover ?: detail.content.cover,
                        aspectRatio = if (width > 0 && height > 0) maxOf(width.toFloat() / height.toFloat(), 0.75f) else 1f,
                        atConcepts = detail.related.atConcepts
                    )
                })
            }
            else -> {
                val viewModel = first as DraftsViewModel
                val state = second as DraftsUiState
                val flow = viewModel.mutableUiState as MutableStateFlow<DraftsUiState>
                flow.value = flow.value.copy(isLoading = true, errorMessage = null)
                // Continues from the cursor and page of the state that asked for more.
                val page = viewModel.getDraftManager().loadMoreDraftItems(state.cursor, state.nextPageNo, 30)
                if (page != null) {
                    flow.value = flow.value.copy(
                        isLoading = false,
                        hasMore = page.hasMore,
                        cursor = page.cursor,
                        nextPageNo = page.nextPageNo
                    )
                    Log.d("DraftsVM", "loadMoreDrafts 完成 - items=${page.items.size}, hasMore=${page.hasMore}")
                } else {
                    // The paging stays where it was, so a later scroll asks for the same page.
                    flow.value = flow.value.copy(isLoading = false, errorMessage = "加载失败")
                    Log.e("DraftsVM", "loadMoreDrafts 失败")
                }
            }
        }
    }
}
