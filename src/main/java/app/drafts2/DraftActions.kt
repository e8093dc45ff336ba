/*
 * Carries out one user action on a single draft, picked by kind. Kind 0 opens a preview of a
 * finished draft. Kind 1 marks the draft as pending deletion. Any other kind retries generation,
 * either as a remix of a source video or as a fresh creation. The view model supplies the publish
 * service, the context and the pending-draft state.
 */
package app.drafts2

import android.util.Log
import android.widget.Toast
import app.callbacks2.ZeroArgCallback
import app.compose.core.NavArgs
import app.compose.core.NavigationHelper
import app.draft.Completed
import app.draft.DraftItem
import app.draft.DraftPreview
import app.draft.Generating
import app.draft.PublishServiceImpl
import app.feed2.IndexedAction

// Actions for a draft item: preview (kind 0), delete confirmation (kind 1), retry generation (any other kind).
class DraftActions : ZeroArgCallback {

    val kind: Int
    val draft: DraftItem
    val viewModel: DraftsViewModel

    /**
     * Constructor for kind=1 (delete confirmation).
     */
    constructor(draft: DraftItem, viewModel: DraftsViewModel) {
        // Kind is fixed at 1, so this constructor always leads to the delete confirmation.
        this.kind = 1
        this.draft = draft
        this.viewModel = viewModel
    }

    /**
     * Constructor for kind=0 (show draft preview) and kind=2 (retry generation).
     */
    constructor(viewModel: DraftsViewModel, draft: DraftItem, kind: Int) {
        // Kind is stored as given; any value other than 0 or 1 reaches the retry branch.
        this.kind = kind
        this.draft = draft
        this.viewModel = viewModel
    }

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Show draft preview: navigate to the draft preview route
                val state = draft.state
                // Only a Completed draft has a video to preview; drafts in any other state do
                // nothing.
                if (state is Completed) {
                    val input = DraftVideoPreviewData(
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
                    val settings = viewModel.settingsLazy.value
                    val publishService = settings as PublishServiceImpl
                    val intent = IndexedAction(1)
                    Log.d("PublishServiceImpl", "showDraftPreview - id=${input.id}")
                    val args = DraftPreview(input, intent)
                    // The preview arguments are serialised into a route argument and appended
                    // after "?" to the preview route.
                    val route = NavArgs.toRouteArg(args)
                    NavigationHelper.navigateTo("publish/draft_preview?$route")
                }
            }
            1 -> {
                // Show delete confirmation unless the draft is still generating
                if (draft.state !is Generating) {
                    Log.d("DraftsVM", "showDeleteConfirmation - id=${draft.id}")
                    // Only records the draft as pending; no deletion happens in this class.
                    viewModel.pendingDraft.value = draft
                }
            }
            else -> {
                // Retry generation
                val settings = viewModel.settingsLazy
                val currentDraft = draft
                val concepts = currentDraft.concepts
                val descEntity = currentDraft.descriptionEntity
                val draftId = currentDraft.id
                val remixFeedId = currentDraft.remixFeedId
                val aspectRatio = currentDraft.aspectRatio
                Log.d("DraftsVM", "handleRetry - id=$draftId, remixFeedId=$remixFeedId, aspectRatio=$aspectRatio")

                // A non-empty remixFeedId means the draft is a remix
                if (remixFeedId.length > 0 && remixFeedId.isNotEmpty()) {
                    // Check remixVideo
                    val remixVideo = currentDraft.remixVideo
                    // A missing remix video, or a URL that is blank after trimming, means
                    // regeneration cannot proceed, so only a toast is shown.
                    if (remixVideo == null || remixVideo.url.trim().isEmpty()) {
                        // Video was deleted — show toast
                        Toast.makeText(viewModel.context.value as android.content.Context,
                            "\u539f\u89c6\u9891\u5df2\u88ab\u5220\u9664\uff0c\u65e0\u6cd5\u518d\u6b21\u751f\u6210",
                            Toast.LENGTH_SHORT).show()
                    } else {
                        // presentRemixPage
                        Log.d("DraftsVM", "presentRemixPage - remixId=$remixFeedId, videoURL=${remixVideo.url}")
                        // A safe cast here skips the remix page quietly if the service is another
                        // type, whereas the creation path below uses a hard cast that throws.
                        val impl = settings.value as? PublishServiceImpl
                        if (impl != null) {
                            impl.showRemixPage(remixFeedId, remixVideo, descEntity.description)
                        }
                    }
                } else {
                    // showCreation
                    val concept = currentDraft.source
                    var isLandscape: Boolean? = null
                    // Example: "16:9" gives true, "9:16" gives false, and any other ratio such as
                    // "1:1" leaves the value null.
                    if ("16:9" == aspectRatio) {
                        isLandscape = true
                    } else if ("9:16" == aspectRatio) {
                        isLandscape = false
                    }
                    Log.d("DraftsVM", "handleRetry - isLandscape=$isLandscape, concepts=${concepts.size}")
                    val impl = settings.value as PublishServiceImpl
                    impl.showCreation(descEntity, concepts, true, concept, isLandscape, null)
                }
            }
        }
        return Unit
    }
}
