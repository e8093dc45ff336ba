package app.draft

import android.util.Log
import ai.audit.DescriptionEntity
import app.compose.FollowGuardAction
import app.compose.core.NavArgs
import app.compose.core.NavigationHelper
import app.config.ApiClientHolder
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import app.model.PublishCreationEntryConfig
import app.model.ServiceException2
import apimodels4.AiRelatedIds
import apimodels4.AiVideoCreateData
import apimodels4.AiVideoCreateRequest
import com.evbevio.sharedapi.ConceptSimple
import com.evbevio.sharedapi.FeedContent
import org.koin.core.component.KoinComponent

/**
 * 发布服务实现
 * 
 * 提供视频创作和发布相关的功能，包括：
 * - 导航到发布页面
 * - 创建和管理 AI 视频任务
 * - 管理草稿状态
 */
class PublishServiceImpl : KoinComponent {
    /**
     * Koin resolves this on first use, not at construction, so the binding only needs to exist by
     * the first request.
     */
    private val apiClient: ApiClientHolder by lazy {
        getKoin().get<ApiClientHolder>()
    }
    
    /**
     * Resolved lazily on first use. Later calls reuse the same instance.
     */
    @get:JvmName("draftManagerLazy")
    private val draftManager: DraftManager by lazy {
        getKoin().get<DraftManager>()
    }
    
    /**
     * 获取草稿管理器实例
     */
    private val getDraftManager: DraftManager
        get() = draftManager

    fun getDraftManager(): DraftManager = draftManager

    /**
     * 显示创作入口页
     *
     * @param initialDescription 初始描述内容
     * @param initialConcepts 初始概念词条列表
     * @param hideUploadButton 是否隐藏上传按钮
     * @param source 来源标识
     * @param isLandscape 是否为横屏模式
     * @param creationEntryConfig 创作入口配置
     */
    public fun showCreation(
        initialDescription: DescriptionEntity? = null,
        initialConcepts: List<Any?>? = null,
        hideUploadButton: Boolean = false,
        source: String? = null,
        isLandscape: Boolean? = null,
        creationEntryConfig: PublishCreationEntryConfig? = null,
    ) {
        // A null list is logged as 0. The count is only used for this log line.
        val conceptsCount = initialConcepts?.size ?: 0
        Log.d(
            "PublishServiceImpl",
            "showCreation - hideUploadButton=$hideUploadButton, source=$source, isLandscape=$isLandscape, initialConcepts=$conceptsCount"
        )
        val args = CreationNavArgs(
            initialDescription = initialDescription,
            initialConcepts = initialConcepts,
            hideUploadButton = hideUploadButton,
            source = source,
            isLandscape = isLandscape,
            presetConfig = creationEntryConfig
        )
        // The creation route's pattern up to its query, then the encoded arguments.
        val route = "publish/creation?" + NavArgs.toRouteArg(args)
        NavigationHelper.navigateTo(route)
    }

    /**
     * 显示 Remix 页面
     *
     * @param remixId Remix ID
     * @param remixVideo 被 Remix 的视频内容
     * @param initialText 初始文本
     */
    public fun showRemixPage(remixId: String, remixVideo: FeedContent, initialText: String) {
        Log.d("PublishServiceImpl", "showRemixPage - remixId=$remixId")
        val args = RemixPage(
            remixId = remixId,
            remixVideo = remixVideo,
            initialText = initialText
        )
        val route = "publish/remix_page?" + NavArgs.toRouteArg(args)
        NavigationHelper.navigateTo(route)
    }

    /**
     * 显示草稿列表页
     *
     * 导航操作总在主线程上执行。
     */
    public fun showDrafts() {
        Log.d("PublishServiceImpl", "showDrafts")
        val navController = NavigationHelper.navControllerRef
        val activityRef = navController
        // If there is no reference, or it yields null, no activity is found and the method does
        // nothing, with no error.
        val activity = activityRef?.let { it.get() }
        activity?.let { activity ->
            val guardAction = FollowGuardAction(
                navController = activity,
                route = "publish/drafts",
                singleTop = false
            )
            // Navigation runs only on the main thread. On the main thread it runs at once, before
            // this method returns; from any other thread it is posted to the main looper and runs
            // later.
            if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
                guardAction.invoke()
            } else {
                android.os.Handler(
                    android.os.Looper.getMainLooper()
                ).post { guardAction.invoke() }
            }
        }
    }

    /**
     * 显示发布视频页面
     * 
     * @param videoUrl 视频 URL
     * @param feedId Feed ID
     * @param taskId 任务 ID
     * @param initialTitle 初始标题
     * @param initialDescription 初始描述
     * @param initialConcepts 初始概念词条列表
     * @param coverUrl 封面 URL
     * @param initialDuration 初始时长
     * @param initialWidth 初始宽度
     * @param initialHeight 初始高度
     * @param remixFeedId Remix Feed ID（可选）
     */
    public fun showPublishVideo(
        videoUrl: String?,
        feedId: String?,
        taskId: String?,
        initialTitle: String?,
        initialDescription: DescriptionEntity,
        initialConcepts: List<Any?>,
        coverUrl: String?,
        initialDuration: Int?,
        initialWidth: Int?,
        initialHeight: Int?,
        remixFeedId: String?
    ) {
        Log.d(
            "PublishServiceImpl",
            "showPublishVideo - videoUrl=$videoUrl, feedId=$feedId, taskId=$taskId, remixFeedId=$remixFeedId"
        )
        val argsObj = PublishVideo(
            videoUrl = videoUrl,
            feedId = feedId,
            taskId = taskId,
            initialTitle = initialTitle,
            initialDescription = initialDescription,
            initialConcepts = initialConcepts,
            coverUrl = coverUrl,
            initialDuration = initialDuration,
            initialWidth = initialWidth,
            initialHeight = initialHeight,
            remixFeedId = remixFeedId
        )
        val route = "publish/publish_video?" + NavArgs.toRouteArg(argsObj)
        NavigationHelper.navigateTo(route)
    }

    /**
     * 创建 AI 视频任务
     * 
     * 调用后端 API 创建 AI 视频生成任务，成功后交给草稿管理器记录
     * 
     * @param description 视频描述
     * @param selectedConcepts 选中的概念词条 ID 列表
     * @param remixFeedId Remix Feed ID（可选）
     * @return String? 任务 ID；服务无数据或请求失败时抛出异常
     */
    public suspend fun createAiVideo(
        description: String,
        selectedConcepts: ArrayList<String>,
        remixFeedId: String?
    ): String? {
        // The full description and concept IDs go to the debug log.
        Log.d(
            "PublishServiceImpl",
            "createAiVideo - desc=$description, conceptIds=$selectedConcepts, remixFeedId=$remixFeedId"
        )
        val request = AiVideoCreateRequest(
            desc = description,
            related = AiRelatedIds(atConcepts = selectedConcepts.map { ConceptSimple(it) }),
            remixFeedId = remixFeedId.orEmpty(),
        )
        // The result is either ApiSuccess or FailureResult, and each branch either yields a task
        // ID or throws.
        val taskId = when (val result = apiClient.execute(
            HttpRequest2(
                AiVideoCreateData.serializer(),
                HttpMethod2.POST,
                "/api/app/v1/ai/video/create",
                body = request
            )
        )) {
            is ApiSuccess -> {
                // A success without data counts as a failure. Throwing here skips the draft record
                // below.
                val data = result.data ?: throw ServiceException2(message = "服务暂不可用，请稍后再试")
                val successTaskId = data.taskId
                Log.d("PublishServiceImpl", "createAiVideo 成功 - taskId=$successTaskId")
                successTaskId
            }
            is FailureResult -> {
                val errMsg = result.message
                val errCode = result.error
                Log.e("PublishServiceImpl", "createAiVideo 失败 - code=$errCode, message=$errMsg")
                // Only the message travels with the exception. The error code is logged and then
                // dropped.
                throw ServiceException2(message = errMsg)
            }
        }
        // Only reached after a successful response with data, so a failed or empty request never
        // creates a draft entry.
        getDraftManager.onDraftTaskCreated(
            taskId = taskId,
            description = description,
            conceptIds = selectedConcepts
        )
        return taskId
    }

    /**
     * 获取草稿列表状态
     * 
     * 先刷新草稿状态，再从草稿管理器获取当前状态。
     * 
     * @return Boolean 是否有草稿
     */
    public suspend fun fetchDrafts(): Boolean {
        // The refresh runs first so the value read next reflects it.
        getDraftManager.refreshDraftStatus()
        // The state value is returned as it stands; this method does not copy or filter it.
        val hasDrafts = getDraftManager.hasDraftsState.value
        return hasDrafts
    }

    /**
     * 移除草稿
     * 
     * 从草稿管理器中移除草稿。
     * 
     * @param taskId 任务 ID
     */
    public fun removeDraft(taskId: String) {
        getDraftManager.removeDraft(taskId)
    }
}
