package app.feed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import apimodels3.FeedbackSubmitRequest
import apimodels4.AiVideoCreateData
import apimodels4.AiVideoCreateRequest
import apimodels4.AiVideoListData
import app.creation.CreationViewModel
import app.creation.GenerationStartedEvent
import app.creation.ShowToast
import app.draft.DraftManager
import app.config.ApiClientHolder
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import app.draft.DraftDataCache
import app.media2.MediaAccessChecker
import app.prefetch.PrefetchViewModel
import app.platform.PlatformHelper
import app.report.ReportError
import app.report.ReportImageItem
import app.report.ReportReason
import app.report.ReportSuccess
import app.report.ReportViewModel
import download.DownloadFailure
import download.DownloadResult
import download.PermissionDenied
import java.io.File
import java.net.URL
import kotlin.coroutines.Continuation
import kotlinx.serialization.builtins.serializer

/**
 * Coroutine bodies R8 merged into one suspend lambda class, written from their callers; [kind]
 * picks the body and a, b, c, d are its captures. It runs as the block of launch or withContext.
 * 5 submits a report (TaskRunner 10, after its checks), 11 creates the AI video task of the
 * creation page (CreationViewModel.submitGeneration), 7 stores a user's draft list
 * (DraftDataCache, on the IO dispatcher), 29 saves a video from its URL to the gallery
 * (PlatformHelper, on the IO dispatcher) and gives the DownloadResult, 30 hands each event of a PrefetchViewModel on to its
 * prefetch once MediaAccessChecker grants media access (CoroutineTask 26).
 */
class AppTask(
    private val a: Any?,
    private val b: Any?,
    private val c: Any?,
    private val d: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (Any?) -> Any? {

    constructor(a: Any?, b: Any?, c: Any?, completion: Continuation<*>?, kind: Int) : this(a, b, c, null, completion, kind)

    constructor(context: Context, checker: MediaAccessChecker, viewModel: PrefetchViewModel, completion: Continuation<*>?) :
        this(context, checker, viewModel, null, completion, 30)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?): Any? = when (kind) {
        5 -> submitReport(a as ReportViewModel, b as List<ReportImageItem>, c as ReportReason, d as String)
        7 -> (a as DraftDataCache).saveLocal(c as String, b as AiVideoListData)
        11 -> createVideo(a as CreationViewModel, b as AiVideoCreateRequest, c as String, d as List<String>)
        29 -> saveVideo(a as PlatformHelper, b as String, c as String)
        30 -> if ((b as MediaAccessChecker).ensureMediaAccess()) (c as PrefetchViewModel).prefetch(a as Context, scope) else Unit
        else -> throw IllegalStateException("AppTask kind $kind")
    }

    /**
     * Sends the reason, the trimmed text and the uploaded images' URLs for the page's target. The
     * outcome is the form's state: ReportSuccess, or ReportError with the server's message.
     * Submitting stays set while the request runs, so the button shows its spinner.
     */
    private suspend fun submitReport(vm: ReportViewModel, images: List<ReportImageItem>, reason: ReportReason, text: String) {
        vm.submittingFlow.value = true
        val request = FeedbackSubmitRequest(
            scene = vm.resolveSourceType(),
            targetId = vm.targetId,
            causeId = reason.causeId,
            desc = text,
            images = images.mapNotNull { it.uploadedURL }.ifEmpty { null }
        )
        val api = (vm.lazyFirst as Lazy<*>).value as ApiClientHolder
        val result = api.execute(HttpRequest2(Unit.serializer(), HttpMethod2.POST, "/api/app/v1/feedback/submit", body = request))
        vm._uiState.value = when (result) {
            is ApiSuccess -> ReportSuccess()
            is FailureResult -> ReportError(result.message.ifEmpty { "举报失败，请稍后再试" })
        }
        vm.submittingFlow.value = false
    }

    /**
     * Posts the task (prompt, @concepts, aspect ratio); a created task goes to the drafts
     * (DraftManager) and the page hears GenerationStartedEvent, a refused one the server's message.
     * Submitting is cleared either way, so the button can be tapped again.
     */
    private suspend fun createVideo(vm: CreationViewModel, request: AiVideoCreateRequest, prompt: String, conceptIds: List<String>) {
        val koin = vm.getContext()
        val result = koin.get<ApiClientHolder>().execute(
            HttpRequest2(AiVideoCreateData.serializer(), HttpMethod2.POST, "/api/app/v1/ai/video/create", body = request)
        )
        when (result) {
            is ApiSuccess -> {
                val taskId = result.data?.taskId
                if (taskId == null) {
                    vm._promptEvents.tryEmit(ShowToast("服务暂不可用，请稍后再试"))
                } else {
                    koin.get<DraftManager>().onDraftTaskCreated(taskId, prompt, conceptIds)
                    vm._promptEvents.tryEmit(GenerationStartedEvent)
                }
            }
            is FailureResult -> vm._promptEvents.tryEmit(ShowToast(result.message.ifEmpty { "服务暂不可用，请稍后再试" }))
        }
        vm.isSubmitting.value = false
    }

    /**
     * Downloads [url] into the cache folder as [fileName], then copies it into the gallery. The
     * cached copy is removed either way. Before Android 10 the gallery needs the storage
     * permission.
     */
    private fun saveVideo(helper: PlatformHelper, url: String, fileName: String): DownloadResult {
        val context = helper.appContext!!
        if (Build.VERSION.SDK_INT < 29 &&
            context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            return PermissionDenied
        }
        val file = File(context.cacheDir, fileName)
        return try {
            URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            PlatformHelper.saveVideoToGallery(helper, file)
        } catch (e: Exception) {
            Log.e("AppTask", "下载失败: ${e.message}")
            DownloadFailure(e.message ?: "下载失败")
        } finally {
            file.delete()
        }
    }
}
