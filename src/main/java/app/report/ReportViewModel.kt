/*
 * Backs a report form by keeping the reasons, the chosen reason, the text, the picked images and
 * the submit state in separate flows, each paired with a field that wraps it. At construction the
 * reasons are filled from the page type that resolveSourceType derives from pageName, and y2_2
 * kind 11 is then passed to d0_2.x. loadReportData runs the same kind 11 work again and drops a
 * chosen reason that is no longer listed. updateText and removeImage write through
 * ReportViewModelCallback, while addImage picks and uploads one image and patches its entry by id
 * as progress and the result arrive.
 */
package app.report

import a1.y2_2
import androidx.lifecycle.j0_2
import androidx.lifecycle.o0_2
import android.content.Context
import apimodels3.ReportUser
import app.ui.TaskRunner
import app.upload.UploadPayload
import app.upload.UploadService
import app.upload.UploadResult
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import picker.ImagePicker
import comment.LazyInitializer
import lk.d0_2
import ok.k0_2
import ok.z0_2

class ReportViewModel(val targetId: String, pageName: String?) : o0_2(), zl.a_2 {
    /** The page the report comes from; ReportDialog reloads the reasons when it changes. */
    val pageName: k0_2<String?> = k0_2(ok.l_2.c(pageName))

    val lazyFirst: Any = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyInitializer(this, 17))
    /**
     * Resolved on first use, where addImage reads it as UploadService;
     * LazyThreadSafetyMode.SYNCHRONIZED lets only one thread run the initializer.
     */
    val lazySecond: Any = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyInitializer(this, 18))
    /**
     * Starts at ReportIdle; ReportError is another ReportState value it can hold.
     */
    val categoryFlow: z0_2<ReportState> = ok.l_2.c(ReportIdle)
    val category: k0_2<ReportState> = k0_2(this.categoryFlow)
    val itemsFlow: z0_2<List<ReportReason>> = ok.l_2.c(emptyList<ReportReason>())
    val items: k0_2<List<ReportReason>> = k0_2(this.itemsFlow)
    /**
     * Holds the chosen reason: updateReason sets it and loadReportData clears it.
     */
    val pendingUriFlow: z0_2<ReportReason?> = ok.l_2.c(null)
    val pendingUri: k0_2<ReportReason?> = k0_2(this.pendingUriFlow)
    val textFlow: z0_2<String> = ok.l_2.c("")
    val text: k0_2<String> = k0_2(this.textFlow)
    val loadingFlow: z0_2<Boolean> = ok.l_2.c(false)
    val loading: k0_2<Boolean> = k0_2(this.loadingFlow)
    val submittingFlow: z0_2<Boolean> = ok.l_2.c(false)
    val submitting: k0_2<Boolean> = k0_2(this.submittingFlow)
    /**
     * Entries are keyed by a random id, which addImage uses to patch progress and result and
     * removeImage uses to drop an entry.
     */
    val imagesFlow: z0_2<List<ReportImageItem>> = ok.l_2.c(emptyList<ReportImageItem>())
    val images: k0_2<List<ReportImageItem>> = k0_2(this.imagesFlow)

    /** The names the report form's callers read: the submit state, the chosen reason and the text. */
    val _uiState get() = categoryFlow
    val uiState get() = categoryFlow
    val column get() = pendingUriFlow
    val reportText get() = textFlow
    val selectedReason get() = pendingUri

    override fun c(): ji.f_2 {
        return t1.c_2.j()
    }

    /**
     * Runs after every field above, so pageName is set when resolveSourceType reads it and
     * itemsFlow exists when it is written.
     */
    init {
        ok.l_2.c(false)
        // Filled synchronously, so items holds the list for the page type as soon as the
        // constructor returns.
        this.itemsFlow.k(null, reasonsFor(resolveSourceType()))
        d0_2.x(j0_2.g(this), null, y2_2(this, null, 11), 3)
    }

    /**
     * Loads the reasons again (a1.y2_2 kind 11, as at creation); a reason chosen before stays chosen
     * only if it is still listed.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun loadReportData(context: Context, onDismiss: () -> Unit, pageName: String?) {
        // coroutineScope returns only once the work started inside it ends, so the check below
        // sees the reloaded list.
        coroutineScope { y2_2(this@ReportViewModel, null, 11).invoke(this) }
        // Equality of ReportReason uses only causeId and title. A chosen reason with causeId 3 is
        // therefore cleared to null unless the new list has a reason with causeId 3 and the same
        // title.
        if (pendingUriFlow.value !in itemsFlow.value) pendingUriFlow.k(null, null)
    }

    fun updateReason(reason: ReportReason) {
        pendingUriFlow.k(null, reason)
    }

    fun updateText(text: String) {
        ReportViewModelCallback(this, 1).invoke(text)
    }

    fun removeImage(item: ReportImageItem) {
        ReportViewModelCallback(this, 0).invoke(item)
    }

    /**
     * Lets the user pick an image (at most five) and uploads it: it shows as uploading with its
     * progress, then as uploaded with its URL, or as failed.
     */
    fun addImage(scope: CoroutineScope, picker: ImagePicker) {
        scope.launch {
            // A cancelled pick (null) adds nothing.
            val uri = picker.pickImage() ?: return@launch
            // The limit is checked after picking: with four images a fifth is added, while with
            // five the picked image is dropped.
            if (imagesFlow.value.size >= 5) return@launch
            // A fresh id per image lets later updates find this entry even after other entries are
            // added or removed.
            val id = UUID.randomUUID().toString()
            imagesFlow.update { it + ReportImageItem(id, uri, UploadStatus.UPLOADING, null, null) }
            val service = (lazySecond as Lazy<*>).value as UploadService
            val result = service.upload(uri.toString()) { progress ->
                imagesFlow.update { list -> list.map { if (it.id == id) it.copy(uploadProgress = progress) else it } }
            }
            // A result that is not a Success, or a Success with no data or url, leaves url null
            // and marks the entry FAILED.
            val url = (result as? UploadResult.Success<UploadPayload>)?.data?.url
            imagesFlow.update { list ->
                list.map {
                    if (it.id != id) it
                    else if (url != null) it.copy(uploadState = UploadStatus.UPLOADED, uploadedURL = url)
                    else it.copy(uploadState = UploadStatus.FAILED)
                }
            }
        }
    }

    /** The form's checks and submit (TaskRunner kind 10). */
    fun submitReport() {
        TaskRunner(10, this).invoke()
    }

    fun resolveSourceType(): ReportUser {
        val variableValue = this.pageName.value
        if (variableValue != null) {
            // Matching is exact and case-sensitive: "user" gives USER, "concept" gives CONCEPT,
            // and every other listed name gives FEED.
            when (variableValue.intern()) {
                "feed" -> {
                    return ReportUser.FEED
                }
                "user" -> {
                    return ReportUser.USER
                }
                "concept" -> {
                    return ReportUser.CONCEPT
                }
                "HomePage" -> {
                    return ReportUser.FEED
                }
                "ConceptCoFeeds" -> {
                    return ReportUser.FEED
                }
                "ConceptFeed" -> {
                    return ReportUser.FEED
                }
                "ProfileFeed" -> {
                    return ReportUser.FEED
                }
                "FollowingPage" -> {
                    return ReportUser.FEED
                }
            }
        }
        // Null or an unlisted name, such as "User", also gives FEED.
        return ReportUser.FEED
    }
}
