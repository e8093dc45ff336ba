/*
 * Seeds an UploadViewModel from the publish screen's arguments the first time it runs. Title,
 * concepts, description and video metadata are set from the initial values. The upload state then
 * follows one of two paths. With neither feedId nor taskId, the run treats videoUri as a new local
 * video and starts background work. With either id, it marks an existing video as ready or not
 * ready.
 */
package descriptioneditor.ui

import ai.audit.DescriptionEntity
import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.drafts.DraftCoroutine
import app.coroutine.SuspendWorker
import com.evbevio.sharedapi.ConceptSimple
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PublishInitEffect(
    private val viewModel: UploadViewModel,
    private val appContext: Context,
    private val videoUri: String?,
    private val feedId: String?,
    private val taskId: String?,
    private val initialTitle: String?,
    private val initialDescription: DescriptionEntity?,
    private val initialConcepts: List<ConceptSimple>?,
    private val initialCoverUrl: String?,
    private val initialVideoUrl: String?,
    private val initialDuration: Int?,
    private val initialWidth: Int?,
    private val initialHeight: Int?,
    private val remixFeedId: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = PublishContext(
            videoUri = videoUri,
            feedId = feedId,
            taskId = taskId,
            initialTitle = initialTitle,
            initialDescription = initialDescription,
            initialConcepts = initialConcepts,
            initialCoverUrl = initialCoverUrl,
            initialVideoUrl = initialVideoUrl,
            initialDuration = initialDuration,
            initialWidth = initialWidth,
            initialHeight = initialHeight,
            remixFeedId = remixFeedId
        )

        // The flag is set before any seeding happens. A later invocation on the same view model
        // therefore leaves the user's edits untouched.
        if (!viewModel.flag) {
            viewModel.flag = true
            viewModel.defaultState = context

            viewModel.title.value = context.initialTitle ?: ""
            // Same rule as concept selection: duplicates by conceptId are dropped and at most five
            // concepts are kept.
            viewModel.items.value = context.initialConcepts.orEmpty().distinctBy { it.conceptId }.take(5)
            viewModel.draft.value = context.initialDescription

            // A cover URL is used only when editing an existing feed or task. Missing width,
            // height or duration become 0.
            if (!context.initialCoverUrl.isNullOrEmpty() && (feedId != null || taskId != null)) {
                viewModel.setVideoMeta(
                    VideoMeta(
                        width = context.initialWidth ?: 0,
                        height = context.initialHeight ?: 0,
                        duration = context.initialDuration ?: 0,
                        cover = null,
                        coverUrl = context.initialCoverUrl
                    )
                )
            }

            if (feedId == null && taskId == null) {
                if (videoUri != null) {
                    // Only a non-empty uri starts the upload worker, at 0 percent and marked as
                    // uploading. The draft coroutine below runs whenever videoUri is non-null.
                    if (videoUri.isNotEmpty()) {
                        viewModel.uploadState.value = UploadState(
                            /* progress = */ 0,
                            /* isUploading = */ true,
                            /* isReady = */ false
                        )
                        viewModel.viewModelScope.launch(block = SuspendWorker(viewModel, videoUri, null, 16) as suspend CoroutineScope.() -> Unit)
                    }
                    val uri = Uri.parse(videoUri)
                    viewModel.viewModelScope.launch(block = DraftCoroutine(viewModel, appContext, uri, null, 10) as suspend CoroutineScope.() -> Unit)
                }
            } else {
                // Either URL source counts as ready. Ready gives 100 percent and isReady;
                // otherwise the state is 0 percent and not ready. It is never marked as uploading.
                val ready = !context.initialVideoUrl.isNullOrEmpty() || !videoUri.isNullOrEmpty()
                viewModel.uploadState.value = UploadState(
                    /* progress = */ if (ready) 100 else 0,
                    /* isUploading = */ false,
                    /* isReady = */ ready
                )

                // This fills in metadata only if the cover step above did not already set it. At
                // least one dimension or the duration must be known. For example, width 720 with
                // the rest null gives VideoMeta(720, 0, 0, null, coverUrl).
                if (viewModel.getVideoMeta() == null && (initialWidth != null || initialHeight != null || initialDuration != null)) {
                    viewModel.setVideoMeta(
                        VideoMeta(
                            width = initialWidth ?: 0,
                            height = initialHeight ?: 0,
                            duration = initialDuration ?: 0,
                            cover = null,
                            coverUrl = context.initialCoverUrl
                        )
                    )
                }
            }
        }
    }
}
