/*
 * Talks to the backend for share data and wraps an image-generation service, resolving either
 * collaborator from one lazily created dependency. getShareInfo builds a GET request that puts the
 * id only into the field for the share type. It turns a null body or a failure into a Result
 * failure and fills in a default URL when none comes back. reportShare posts a share event and
 * only logs the outcome. generateImages starts an image task, and pollTaskResult then queries that
 * task every 5 seconds until a terminal state, an audit failure, cancellation or 60 attempts.
 */
package app.share

import ai.audit.AiVideoImageTaskStatus
import ai.audit.AuditFailedException
import ai.audit.ServiceException
import ai.audit.TaskNetworkException
import ai.audit.TaskRequestException
import ai.audit.TaskResponseException
import android.util.Log
import apimodels3.ShareInfo
import app.selroza.service.SelroZaServiceImpl as ImageGenerationService
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import app.config.NetworkService
import app.creation.ServiceProvider
import app.feed.ui.KoinServiceProvider
import app.onboarding.AuditFailed
import app.onboarding.PollingFailed
import app.onboarding.PollingPolicy
import app.onboarding.PollingStopped
import app.onboarding.PollingSucceeded
import app.util.StringUtils
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.serialization.builtins.serializer
import sharecontent.ShareContentData

/**
 * 分享 API 服务
 *
 * 提供与后端同步分享数据的功能：
 * - getShareInfo: 获取分享内容（标题、描述、图片、链接）
 * - reportShare: 上报分享统计
 */
class ShareService : zl.a_2 {
    // kind 区分实例用途，dependency 通常为延迟初始化的依赖（Lazy）
    val kind: Int
    /**
     * Must be a Lazy whose value is a NetworkService for the share calls or an
     * ImageGenerationService for the image calls; each method casts it and throws
     * ClassCastException if it holds something else.
     */
    var dependency: Any?

    constructor(kind: Int, dependency: Any?) {
        this.kind = kind
        this.dependency = dependency
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 5 resolves the dependency through ServiceProvider and every other kind through
        // KoinServiceProvider; SYNCHRONIZED means concurrent first calls build it only once.
        dependency = when (kind) {
            5 -> lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 11))
            else -> lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinServiceProvider(this, 2))
        }
    }

    override fun c(): ji.f_2 = t1.c_2.j()

    /**
     * Passes the prompt with the fixed arguments 2048, 2048 and 4, and casts the reference list to
     * strings without checking its elements.
     */
    @Throws(TaskRequestException::class, TaskResponseException::class, TaskNetworkException::class)
    suspend fun generateImages(prompt: String, referenceImages: List<*>? = null) =
        ((dependency as Lazy<*>).value as ImageGenerationService).createImageTask(prompt, 2048, 2048, 4, referenceImages as List<String>?)

    /**
     * 获取分享信息
     *
     * @param shareType 分享类型（用户/视频/设计稿）
     * @param id 分享对象 ID
     * @return 包含分享内容数据的 Result
     */
    suspend fun getShareInfo(shareType: ShareType, id: String): Result<ShareContentData> {
        val typeStr = shareType.value
        // Exactly one of the three ids carries the value; for example, FEED with id 42 sends
        // feedId=42 and sends userId and conceptId as empty strings.
        val userId = when (shareType) {
            ShareType.USER -> id
            else -> ""
        }
        val feedId = when (shareType) {
            ShareType.FEED -> id
            else -> ""
        }
        val conceptId = when (shareType) {
            ShareType.CONCEPT -> id
            else -> ""
        }

        Log.d("ShareAPIService", "📤 [ShareAPIService] Requesting share info: shareType=$typeStr, id=$id")

        val request = HttpRequest2(
            ShareInfo.serializer(),
            HttpMethod2.GET,
            "/api/app/v1/share/get",
            mapOf(
                "shareType" to typeStr,
                "feedId" to feedId,
                "userId" to userId,
                "conceptId" to conceptId
            )
        )
        val networkService = (dependency as Lazy<*>).value as NetworkService

        return when (val result = networkService.execute(request)) {
            is ApiSuccess -> {
                val data = result.data as ShareInfo?
                if (data == null) {
                    Log.d("ShareAPIService", "❌ [ShareAPIService] 获取分享数据失败: 返回数据为空")
                    // A success with no body is still a failure to the caller, reported as
                    // EmptyShareDataError.
                    return Result.failure(EmptyShareDataError)
                }

                val title = data.title
                var shareUrl = data.shareUrl

                Log.d("ShareAPIService", "📥 [ShareAPIService] Received share data: title=$title, url=$shareUrl")

                // 后端未返回 shareUrl 时，使用基于 shareType 的默认 URL
                if (shareUrl.isNullOrEmpty()) {
                    // The when has no else, so it lists every ShareType; the fallback is the
                    // type's base URL followed by the id, so a FEED with id 42 yields the video
                    // base plus 42.
                    val baseUrl = when (shareType) {
                        ShareType.USER -> "https://www.share-site.example/share/profile/"
                        ShareType.FEED -> "https://www.share-site.example/share/video/"
                        ShareType.CONCEPT -> "https://www.share-site.example/share/concept/"
                    }
                    shareUrl = StringUtils.concat(baseUrl, id)
                    Log.d("ShareAPIService", "⚠️ 后端未返回 shareUrl，使用默认 URL: $shareUrl")
                }

                // Title and description are cut to their first 50 characters, and null ones stay
                // null; the image URL passes through unchanged.
                Result.success(
                    ShareContentData(
                        title = title?.take(50),
                        description = data.desc?.take(50),
                        imageUrl = data.imageUrl,
                        url = shareUrl
                    )
                )
            }

            is FailureResult -> {
                Log.d("ShareAPIService", "❌ [ShareAPIService] 获取分享数据失败: ${result.message}")
                // The code keeps its default of -1, because the failure result's code is not
                // carried over.
                Result.failure(ServerError(message = result.message))
            }
        }
    }

    /**
     * 轮询任务状态，最多 60 次，每次间隔 5 秒
     */
    @Throws(
        AuditFailedException::class,
        TaskRequestException::class,
        TaskResponseException::class,
        TaskNetworkException::class
    )
    suspend fun pollTaskResult(
        taskId: String,
        policy: PollingPolicy,
        onStatus: (suspend (AiVideoImageTaskStatus) -> Unit)?
    ): Any {
        var attempt = 0
        // Cancellation ends the loop between attempts with PollingStopped. Because the delay
        // follows every attempt, including the 60th, using up all attempts takes at least 300
        // seconds before PollingStopped is returned.
        while (coroutineContext.isActive && attempt < 60) {
            try {
                val status = ((dependency as Lazy<*>).value as ImageGenerationService).queryImageTask(taskId)
                // onStatus sees every status, terminal ones included, before the state is checked.
                onStatus?.invoke(status)
                val message = status.message
                val state = status.status
                // States 3 and 5 end polling and count as success only if at least one image came
                // back. State 6 fails, 7 stops, and any other state keeps polling.
                if (state == 3 || state == 5) {
                    return if (status.imageURLs.isEmpty()) {
                        PollingFailed(message)
                    } else {
                        PollingSucceeded
                    }
                }
                if (state == 6) {
                    return PollingFailed(message)
                }
                if (state == 7) {
                    return PollingStopped
                }
            } catch (e: ServiceException) {
                // Only an audit failure becomes a result; any other ServiceException ends polling
                // at once, so the generic catch below never sees it.
                if (e is AuditFailedException) {
                    return AuditFailed(e.message)
                }
                throw e
            } catch (e: Exception) {
                // 其他异常忽略，等待下一次轮询
            }
            // A swallowed error still uses up an attempt.
            attempt++
            delay(5000L)
        }
        return PollingStopped
    }

    /**
     * 上报分享统计
     *
     * @param feedId Feed ID（可为空）
     * @param shareType 分享渠道类型
     */
    /** [reportShare] as the feed card's share action calls it. */
    suspend fun report(feedId: String?, shareType: String) = reportShare(feedId, shareType)

    /**
     * A null feedId is sent as an empty string; success or failure is only logged, and the caller
     * gets nothing back either way.
     */
    suspend fun reportShare(feedId: String?, shareType: String) {
        val request = HttpRequest2(
            Unit.serializer(),
            HttpMethod2.POST,
            "/api/app/v1/share/report",
            mapOf(
                "feedId" to (feedId ?: ""),
                "shareType" to shareType
            )
        )
        val networkService = (dependency as Lazy<*>).value as NetworkService

        when (val result = networkService.execute(request)) {
            is ApiSuccess -> {
                Log.d("ShareAPIService", "✅ 分享上报成功: feedId=$feedId, shareType=$shareType")
            }

            is FailureResult -> {
                Log.d("ShareAPIService", "❌ 分享上报失败: ${result.message}")
            }
        }
    }
}
