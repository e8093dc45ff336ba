/*
 * Runs one of three suspend jobs against the ImageGenViewModel, its entityEditor and its
 * stepFinishVm, with the job chosen by variant when the instance is built. The two bitmap variants
 * decode on the IO dispatcher and silently drop a null result. The detail path sets the loading
 * flag, awaits the HTTP call, and writes the whole form into the editor host. It then starts image
 * loads as coroutines in the editor's and the step-finish model's own scopes, so run returns
 * before those images arrive. Both the success and failure branches clear the loading flag.
 */
package app.concept.create

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.concept.editor.ShowToast as EditorShowToast
import app.concept.editor.loadBitmapIntoState
import app.concept.editor.loadBitmapIntoStateIfCurrent
import app.concept.reference.StepFinishViewState
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import images.loadBitmap
import markup.QueryParams
import app.ui.SuspendActionLambda
import com.evbevio.selroza.features.descriptioneditor.richtext.DescriptionEntity
import com.evbevio.selroza.features.descriptioneditor.richtext.MentionEntity
import com.evbevio.sharedapi.ConceptDetail
import com.evbevio.sharedapi.ConceptSimple
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Suspend work for the concept editor, selected by [variant].
 *
 * variant 0 → loads the bitmap at [conceptId] and hands it to the editor preview.
 * variant 1 → loads the bitmap at [conceptId]; it goes to the editor's local
 *             image when the reference image is enabled there, else to the
 *             step-finish view model.
 * else      → fetches the full concept detail; if successful populates the form
 *             (name, type, lore, related concepts, avatar, reference image),
 *             resets the step-finish view model and starts loading its
 *             reference image.
 */
class ConceptDetailLoader(
    private val viewModel: ImageGenViewModel,
    private val conceptId: String,
    private val variant: Int,
) {
    /**
     * Each instance does exactly one job, because variant is fixed; any value other than 0 or 1
     * (for example 2 or -1) takes the detail fetch.
     */
    suspend fun run() {
        val editor = viewModel.entityEditor
        when (variant) {
            0 -> {
                // Decoding is moved to Dispatchers.IO so the caller's dispatcher is not blocked; a
                // null bitmap leaves the preview untouched.
                val bmp = withContext(Dispatchers.IO) { loadBitmap(conceptId) }
                if (bmp != null) {
                    editor.updatePreviewBitmap(bmp)
                }
            }
            1 -> {
                val bmp = withContext(Dispatchers.IO) { loadBitmap(conceptId) }
                if (bmp != null) {
                    // The editor's reference-image switch decides the destination, so the same
                    // loaded bitmap feeds either the editor or the step-finish flow, never both.
                    if (editor.uiState.value.isReferenceImageEnabled) {
                        editor.setLocalImage(bmp)
                    } else {
                        viewModel.stepFinishVm.onBitmapSelected(bmp)
                    }
                }
            }
            else -> {
                // The flag is raised before the request so the UI shows loading for the whole
                // await; each response branch below lowers it again.
                viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = true)
                val req = HttpRequest2(
                    serializer = ConceptDetail.serializer(),
                    method = HttpMethod2.GET,
                    path = "/api/app/v1/concept/detail",
                    query = QueryParams.of("conceptId", conceptId)
                )

                when (val result = viewModel.lazyHelper.value.execute(req)) {
                    is ApiSuccess -> {
                        val d = result.data
                        if (d != null) {
                            // A missing or non-numeric label id falls back to 3, e.g. "5" gives 5
                            // and "abc" gives 3; a code no ConceptType matches then becomes
                            // CUSTOM.
                            val typeId = d.typeLabel?.id?.toIntOrNull() ?: 3
                            val type = ConceptType.entries.find { it.code == typeId } ?: ConceptType.CUSTOM
                            // The label name is kept only for CUSTOM types; every other type gets
                            // an empty custom name.
                            val labelName = if (type == ConceptType.CUSTOM) d.typeLabel?.name?.trim() ?: "" else ""
                            val related = d.related?.atConcepts?.map {
                                MentionEntity(it.conceptId, it.name ?: "", false, it.avatar)
                            } ?: emptyList()
                            // ConceptSimple is built here only so that its conceptId can be used
                            // for the form state and the Edit marker.
                            val basic = ConceptSimple(d.conceptId, d.creatorId, d.editorId, d.name, d.type, d.avatar)
                            val name = d.name
                            val description = (d.description ?: "").trim()
                            val avatar = d.avatar
                            val referImage = d.referImage
                            val loreDesc = d.lore?.desc ?: ""
                            val host = editor.editorHost
                            val customName = labelName.trim()
                            // Reference URL only counts when the reference image is not the avatar and is non-empty.
                            val referenceUrl = if (referImage == null || referImage.useAvatar) {
                                null
                            } else {
                                // A blank URL becomes null, e.g. "  " gives null while " a.png "
                                // gives "a.png".
                                referImage.url?.trim()?.takeIf { it.isNotEmpty() }
                            }
                            // Positional arguments: related mentions go into the description
                            // entity and, as plain ids, into the last field; useAvatar defaults to
                            // true when the detail has no reference image.
                            host.state.value = CreateInfoFormState(
                                basic.conceptId,
                                name,
                                DescriptionEntity(description.trim(), related, emptyList()),
                                type,
                                if (type == ConceptType.CUSTOM) customName else "",
                                avatar,
                                referImage?.useAvatar ?: true,
                                referenceUrl,
                                loreDesc,
                                related.map { it.id }
                            )
                            // host.third is set to Edit with this concept's id right after the
                            // form state is written.
                            host.third = Edit(basic.conceptId)
                            // The switch is on only when a reference image exists and does not
                            // reuse the avatar.
                            editor.uiState.value = editor.uiState.value.copy(isReferenceImageEnabled = referImage?.let { !it.useAvatar } ?: false)
                            if (avatar != null && !avatar.isBlank()) {
                                // Launched and not awaited, so the avatar loads after run has
                                // returned; a blank avatar skips the load.
                                editor.viewModelScope.launch { editor.loadBitmapIntoStateIfCurrent(avatar) }
                            }
                            if (referImage != null && !referImage.useAvatar) {
                                // The URL is read back from the host's draft instead of from
                                // referenceUrl, and only a non-blank value starts a load.
                                val refUrl = editor.editorHost.getDraft().referenceURL
                                if (refUrl != null && !refUrl.isBlank()) {
                                    editor.viewModelScope.launch { editor.loadBitmapIntoState(refUrl) }
                                }
                            }
                            val stepFinishVm = viewModel.stepFinishVm
                            // The previous reference job is cancelled and all step-finish fields
                            // are cleared first, so the old concept's job does not keep running
                            // alongside the new one.
                            stepFinishVm.referenceJob?.cancel()
                            stepFinishVm.referenceJob = null
                            stepFinishVm.uiState.value = StepFinishViewState(null, null, false)
                            stepFinishVm.pendingUri = null
                            stepFinishVm.selectedImage.value = null
                            if (referImage != null && !referImage.useAvatar) {
                                val refUrl = stepFinishVm.draftData.getDraft().referenceURL
                                if (refUrl != null && !refUrl.isBlank()) {
                                    stepFinishVm.referenceJob = stepFinishVm.viewModelScope.launch {
                                        SuspendActionLambda(stepFinishVm, refUrl, null, 27).invoke(this)
                                    }
                                }
                            }
                            // loadedLoreId is only updated when the detail data is non-null.
                            viewModel.loadedLoreId = conceptId
                        } else {
                            // A success carrying no data is treated as not hydrated, the same as a
                            // failure.
                            viewModel.hydrated = false
                        }
                        viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = false)
                    }
                    is FailureResult -> {
                        viewModel.hydrated = false
                        // The same message goes to the view model's error, the editor's
                        // submissionError and a toast event.
                        viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = false, error = "加载词条信息失败: ${result.message}")
                        val errorMsg = "加载词条信息失败: ${result.message}"
                        editor.uiState.value = editor.uiState.value.copy(submissionError = errorMsg)
                        // tryEmit does not suspend. The toast is dropped if the channel cannot
                        // accept it, but the error fields above are still set.
                        editor.eventChannel.tryEmit(EditorShowToast(errorMsg))
                    }
                }
            }
        }
    }
}
