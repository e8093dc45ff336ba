package a1

import androidx.compose.runtime.t2
import analytics.Analytics
import analytics.FeedPublished
import apimodels4.PublishRequest
import apimodels4.PublishResult
import apimodels4.RelatedContent
import app.config.ApiClientHolder
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import app.feed2.NoticeViewModel
import app.publish.PublishSucceeded
import app.report.ReportReason
import app.report.ReportViewModel
import apimodels3.FeedbackCauseListData
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import com.evbevio.sharedapi.ConceptSimple
import com.evbevio.sharedapi.FeedContent
import descriptioneditor.ui.ShowToast
import descriptioneditor.ui.UploadViewModel
import flow.EffectChannel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies R8 merged into one suspend lambda class; [kind] picks the body, [target] is
 * what it runs on. Kind 8 starts a NoticeViewModel's first load, kind 11 loads the report
 * reasons of a ReportViewModel's scene, kind 28 publishes the video an UploadViewModel holds.
 */
class y2_2(
    private val target: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            8 -> (target as NoticeViewModel).refreshNotices(true)
            11 -> loadReasons(target as ReportViewModel)
            28 -> publish(target as UploadViewModel)
            else -> throw IllegalStateException("y2_2 kind $kind")
        }
    }

    /**
     * The server's reasons (causes) for the page's scene replace the built-in list; a failed or
     * empty answer keeps the built-in one (reasonsFor).
     */
    private suspend fun loadReasons(vm: ReportViewModel) {
        vm.loadingFlow.value = true
        val api = (vm.lazyFirst as Lazy<*>).value as ApiClientHolder
        val body = buildJsonObject { put("scene", vm.resolveSourceType().name) }
        val result = api.execute(HttpRequest2(FeedbackCauseListData.serializer(), HttpMethod2.POST, "/api/app/v1/feedback/cause/list", body = body))
        val causes = (result as? ApiSuccess)?.data?.list.orEmpty()
        if (causes.isNotEmpty()) vm.itemsFlow.value = causes.map { ReportReason(it.id, it.text) }
        vm.loadingFlow.value = false
    }

    /**
     * Posts the title, description, video and chosen concepts. On success the feeds hear of the
     * new video (FeedPublished on Analytics.events: the feed lists reload) and the page is left
     * (PublishSucceeded on events, where the page's ContextTask hands it to publishSideEffect); on failure the message is shown and publishing is cleared, so
     * the user can try again.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun publish(vm: UploadViewModel) {
        val api = (vm.getConfig as Lazy<*>).value as ApiClientHolder
        val context = vm.defaultState
        val meta = vm.getVideoMeta()
        val request = PublishRequest(
            title = (vm.title as t2<String>).value,
            desc = vm.getDraft().description,
            content = FeedContent(
                url = context.initialVideoUrl ?: context.videoUri.orEmpty(),
                cover = context.initialCoverUrl ?: meta?.coverUrl,
                duration = meta?.duration,
                w = meta?.width,
                h = meta?.height
            ),
            feedId = context.feedId,
            related = RelatedContent(atConcepts = emptyList(), concepts = vm.getItems() as List<ConceptSimple>)
        )
        when (val result = api.execute(HttpRequest2(PublishResult.serializer(), HttpMethod2.POST, "/api/app/v1/feed/publish", body = request))) {
            is ApiSuccess -> {
                Analytics.track(FeedPublished(result.data.feedId))
                (vm.events as EffectChannel<Any?>).emit(PublishSucceeded)
            }
            is FailureResult -> {
                (vm.events as EffectChannel<Any?>).emit(ShowToast(result.message.ifEmpty { "发布失败，请稍后重试" }))
                (vm.finished as t2<Boolean>).value = false
            }
        }
    }
}
