/*
 * Connects concept screens to navigation, the rich-text description viewer and editor, and a set
 * of backend calls. Route helpers build a query string and hand it to NavigationHelper. Composable
 * factories do their setup once, when called, and return lambdas that draw later. Each suspend
 * method builds a request, runs it through apiClient.execute, and maps ApiSuccess or FailureResult
 * to a value, an exception, a Result or a Boolean. The two AI image task calls first require a
 * logged-in session with a non-blank userId. The companion adapts the editor to a caller that
 * passes modifier, composer and changed.
 */
package app.selroza.service

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import apimodels.CreateAiVideoImageTaskData
import apimodels.CreateAiVideoImageTaskRequest
import apimodels.FeedRemoveRequest
import apimodels.FollowFollowConceptRequest
import apimodels.QueryAiVideoImageTaskData
import apimodels.QueryAiVideoImageTaskRequest
import app.callbacks2.ThreeArgCallback
import com.evbevio.selroza.features.descriptioneditor.richtext.RichTextEditorConfig
import com.evbevio.sharedapi.ConceptDetail
import com.evbevio.sharedapi.ConceptSimple
import description.parseDescription
import ai.audit.AiVideoImageTaskStatus
import ai.audit.AuditFailedException
import ai.audit.ConceptSource
import ai.audit.CreateInfoViewConfiguration
import ai.audit.DescriptionEntity
import entrymodel.EmptyTaskIdException
import entrymodel.NotLoggedInException
import ai.audit.RemoteException2
import ai.audit.TextColor
import analytics.Analytics
import analytics.FeedMovedInNotification
import analytics.FeedMovedOutNotification
import analytics.FeedMovedOutOfTheaterNotification
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.builtins.serializer
import app.login.LoginServiceImpl
import app.compose.core.NavigationHelper
import app.compose.core.NavArgs
import app.config.ApiClientHolder
import app.config.ApiResponseError
import app.config.ApiResult
import app.config.ApiSuccess
import app.config.ClientError
import app.config.FailureResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import app.config.ServerError
import markup.QueryParams
import screens.LoreEntryScreen

/**
 * Holds only the injected API client and session holder and keeps no mutable state of its own, so
 * calls do not depend on the order they are made in.
 */
class SelroZaServiceImpl(
    private val apiClient: ApiClientHolder,
    private val sessionHolder: LoginServiceImpl,
) {
    
    /** The create form's route (onboarding's result page and ActionDispatcher open it). */
    fun buildCreateRoute(conceptId: String?, initialAvatarUrl: String?, source: ConceptSource?, config: CreateInfoViewConfiguration?) =
        buildCreateInfoUrl(conceptId, initialAvatarUrl, source, config)

    /**
     * Shared by buildCreateRoute and showCreateInfo, so both always produce the same route shape
     * for the same arguments.
     */
    private fun buildCreateInfoUrl(
        conceptId: String?,
        initialAvatarUrl: String?,
        source: ConceptSource?,
        config: CreateInfoViewConfiguration?,
    ): String {
        // Null when config is null, and then it is left out of the query.
        val configArgs = config?.let { NavArgs.toRouteArg(it) }
        // Null becomes an empty string, so the initialAvatarURL key is always present; Uri.encode
        // escapes reserved characters, turning "a b" into "a%20b".
        val encodedAvatarUrl = Uri.encode(initialAvatarUrl ?: "")
        // Only the source's value string goes into the route, escaped the same way as the avatar
        // URL.
        val encodedSource = Uri.encode(source?.value ?: "")
        
        val queryParts = buildList {
            // Config arguments go first and only when non-blank, so the query never starts with a
            // stray "&". With no config and all nulls, the result is
            // "selroza/createinfo?conceptId=&initialAvatarURL=&source=".
            if (!configArgs.isNullOrBlank()) add(configArgs)
            // Unlike the avatar and source, conceptId is inserted as given. Null becomes empty, so
            // the key is still present.
            add("conceptId=${conceptId ?: ""}")
            add("initialAvatarURL=$encodedAvatarUrl")
            add("source=$encodedSource")
        }
        
        // Example: conceptId "c1" with avatar "a b" and no source or config gives
        // "selroza/createinfo?conceptId=c1&initialAvatarURL=a%20b&source=".
        val query = queryParts.joinToString("&")
        return "selroza/createinfo?$query"
    }

    /**
     * 显示次元页面内容
     */
    @Composable
    fun SelroZaContent(conceptId: String) {
        // The second argument is passed as null.
        LoreEntryScreen(conceptId, null)
    }

    /**
     * 创建描述富文本展示 Composable
     */
    fun createDescriptionViewer(
        descriptionEntity: DescriptionEntity,
        onMentionTap: (String) -> Unit,
        onClick: (() -> Unit)? = null,
        maxLines: Int?,
        onMentionTopic: ThreeArgCallback? = null,
        expandable: Boolean? = null,
        textColor: TextColor? = null,
        mentionColor: TextColor? = null,
        linkColor: TextColor? = null,
        suffixText: String? = null,
        suffixColor: TextColor? = null,
        fontSize: Float? = null,
        onExpand: (() -> Unit)? = null,
        onCollapse: (() -> Unit)? = null,
        lineHeight: Float? = null,
        suffixFontSize: Float? = null,
        paragraphSpacing: Float? = null,
    ): @Composable () -> Unit {
        // Parsing runs once, when the factory is called, not on each recomposition. The returned
        // lambda captures this result, so later changes to descriptionEntity are only seen if the
        // factory is called again.
        val richText = parseDescription(descriptionEntity)
        return {
            // Arguments are positional, so their order must match DescriptionRichText's parameter
            // list; the tenth is always null.
            DescriptionRichText(
                expandable,
                textColor,
                mentionColor,
                linkColor,
                suffixColor,
                richText,
                maxLines,
                onMentionTopic,
                onMentionTap,
                null,
                onClick,
                suffixText,
                fontSize,
                onExpand,
                onCollapse,
                lineHeight,
                suffixFontSize,
                paragraphSpacing,
            )
        }
    }
    
    /**
     * 打开次元编辑/创建页面
     *
     * @param conceptId 次元ID，null表示创建，非null表示编辑
     */
    fun showCreateInfo(
        conceptId: String?,
    ) {
        // The mode only labels the log line; the route below depends on conceptId alone.
        val mode = if (conceptId != null) "编辑" else "创建"
        Log.d("SelroZaServiceImpl", "🚧 SelroZaService.showCreateInfo: ${mode}次元 (conceptId=$conceptId)")
        
        // With every other part null, the route is
        // "selroza/createinfo?conceptId=<id>&initialAvatarURL=&source=", and a null id leaves
        // conceptId empty.
        val url = buildCreateInfoUrl(
            conceptId = conceptId,
            initialAvatarUrl = null,
            source = null,
            config = null,
        )
        
        // Navigation happens right away, as a side effect; nothing is returned to the caller.
        NavigationHelper.navigateTo(url)
    }
    
    /**
     * 显示次元详情页面
     *
     * @param concept 次元信息（ConceptSimple）
     */
    fun showConceptDetail(concept: ConceptSimple) {
        // Name and avatar are escaped, and null becomes empty; conceptId below goes in unescaped.
        val encodedConceptName = Uri.encode(concept.name ?: "")
        val encodedAvatarUrl = Uri.encode(concept.avatar ?: "")
        
        // Example: conceptId "c1", name "A&B" and a null avatar give
        // "selroza/detail?conceptId=c1&name=A%26B&avatar=".
        NavigationHelper.navigateTo(
            "selroza/detail?conceptId=${concept.conceptId}" +
            "&name=$encodedConceptName" +
            "&avatar=$encodedAvatarUrl"
        )
    }
    
    /**
     * 创建描述编辑器 Composable
     */
    fun createDescriptionEditor(
        descriptionState: MutableState<String>,
        isEditingState: MutableState<Boolean>,
        isShowingMentionListState: MutableState<Boolean>,
        commands: Flow<String>,
        onMentionUser: ((String?) -> Unit)?,
        onMentionTopic: ThreeArgCallback?,
        onMentionQuery: (() -> Unit)?,
        vThemeColor: TextColor? = null,
        vAdaptationHighlightColor: TextColor? = null,
    ): @Composable () -> Unit {
        // Reads the String state as a rich-text entity with empty mention lists and writes back
        // only its description text. Mentions made in the editor are therefore not kept in
        // descriptionState.
        val mentionRepository = MentionRepository(
            { com.evbevio.selroza.features.descriptioneditor.richtext.DescriptionEntity(it as String, emptyList(), emptyList()) },
            descriptionState,
            { it.description },
        )
        // Returns the same flow on every call, so the editor always reads the caller's commands
        // stream.
        val commandsProvider = { commands }
        
        // The theme color fills the first and fourth slots and the highlight color fills the
        // second and third; a null color becomes -1.
        val richTextEditorConfig = RichTextEditorConfig(
            vThemeColor?.value?.toInt() ?: -1,
            vAdaptationHighlightColor?.value?.toInt() ?: -1,
            vAdaptationHighlightColor?.value?.toInt() ?: -1,
            vThemeColor?.value?.toInt() ?: -1,
        )
        
        // The repository, command provider and config are built once per factory call and shared
        // by every composition of the returned lambda.
        return {
            RichTextEditorView2(
                mentionRepository,
                isEditingState,
                isShowingMentionListState,
                commandsProvider,
                onMentionUser,
                onMentionTopic,
                onMentionQuery,
                richTextEditorConfig,
            )
        }
    }

    /**
     * 创建 AI 图片生成任务（文生图）
     */
    @Throws(EmptyTaskIdException::class, NotLoggedInException::class, RemoteException2::class)
    suspend fun createImageTask(
        text: String,
        width: Int,
        height: Int,
        imgCount: Int,
        files: List<String>?,
    ): String {
        // 检查登录状态
        val session = sessionHolder.userSession
        // Reads the login state's current value once, with no waiting. A false isLoggedIn or a
        // blank userId throws NotLoggedInException before any request is sent.
        val loginState = session.loginState.value
        if (!loginState.isLoggedIn || loginState.userId.isBlank()) {
            throw NotLoggedInException
        }
        
        // The session's userId is sent, not a caller-supplied one; a null files list is passed
        // through as is.
        val request = CreateAiVideoImageTaskRequest(
            userId = loginState.userId,
            prompt = text,
            width = width,
            height = height,
            imgCount = imgCount,
            referenceImages = files,
        )
        
        // POST with the request as body; the reply data may be null even on success.
        val result: ApiResult<CreateAiVideoImageTaskData?> = apiClient.execute(
            HttpRequest2(
                serializer = CreateAiVideoImageTaskData.serializer(),
                method = HttpMethod2.POST,
                path = "/api/app/v1/ai/video/create-image-task",
                body = request,
            )
        )
        
        return when (result) {
            is ApiSuccess -> {
                // The id is trimmed, so " t1 " returns "t1". Null data, a null id or an all-blank
                // id throws EmptyTaskIdException.
                val taskId = result.data?.taskId?.trim() ?: ""
                if (taskId.isNotEmpty()) taskId else throw EmptyTaskIdException
            }
            is FailureResult -> throw RemoteException2(result.message)
        }
    }

    /**
     * 查询 AI 图片生成任务状态（文生图）
     */
    @Throws(
        AuditFailedException::class,
        EmptyTaskIdException::class,
        NotLoggedInException::class,
        RemoteException2::class,
    )
    /**
     * Uses the same login gate as createImageTask, so a logged-out user gets NotLoggedInException
     * without a network call.
     */
    suspend fun queryImageTask(taskId: String): AiVideoImageTaskStatus {
        val session = sessionHolder.userSession
        val loginState = session.loginState.value
        if (!loginState.isLoggedIn || loginState.userId.isBlank()) {
            throw NotLoggedInException
        }
        
        // The given taskId is sent as is, with no trimming or empty check.
        val request = QueryAiVideoImageTaskRequest(
            userId = loginState.userId,
            taskId = taskId,
        )
        
        val result: ApiResult<QueryAiVideoImageTaskData?> = apiClient.execute(
            HttpRequest2(
                serializer = QueryAiVideoImageTaskData.serializer(),
                method = HttpMethod2.POST,
                path = "/api/app/v1/ai/video/query-image-task",
                body = request,
            )
        )
        
        return when (result) {
            is ApiSuccess -> {
                // A success with no data is treated like a missing task and throws
                // EmptyTaskIdException.
                val data = result.data ?: throw EmptyTaskIdException
                val rawProgress = data.percentCompleted
                val progress = rawProgress?.let {
                    // progress 可能为 0~1 的浮点或 0~100 的整数
                    val v = it.toDouble()
                    // A value up to 1.0 is read as a fraction and larger ones as percent: 0.5
                    // gives 50, 42 gives 42 and 37.9 gives 37. A raw 1 gives 100. A null value
                    // stays null.
                    if (v <= 1.0) (v * 100).toInt() else v.toInt()
                }
                
                // Null images become an empty list, so both URL lists in the status are never
                // null.
                val images = data.images ?: emptyList()
                
                // The task reply carries no separate thumbnails: each image is its own, so index i
                // in one list always belongs to index i in the other.
                val thumbnails: List<String> = images
                
                // Status, description and message are copied from the reply unchanged; only the
                // progress is rescaled.
                AiVideoImageTaskStatus(
                    taskId = data.taskId,
                    status = data.status,
                    statusDesc = data.statusDesc,
                    percentCompleted = progress,
                    message = data.message,
                    imageURLs = images,
                    thumbnailURLs = thumbnails,
                )
            }
            is FailureResult -> {
                val message = result.message
                // The code comes from the error's subtype; any other kind of error gives -1.
                val code = when (val error = result.error) {
                    is ClientError -> error.code
                    is ServerError -> error.code
                    is ApiResponseError -> error.code
                    else -> -1
                }
                when (code) {
                    // Only code 603 becomes AuditFailedException; every other code, -1 included,
                    // becomes RemoteException2 with the same message.
                    603 -> throw AuditFailedException(message)
                    else -> throw RemoteException2(message)
                }
            }
        }
    }
    
    /**
     * 从主次元移出
     */
    suspend fun removeConceptFromMaster(
        editorId: String,
        conceptId: String,
    ): Result<Unit> {
        // All three feed methods send this same request type, with editorId as feedId; they differ
        // only in path and in the event they emit.
        val request = FeedRemoveRequest(
            feedId = editorId,
            conceptId = conceptId,
        )
        
        // Unit.serializer is used because only success or failure matters here; no reply data is
        // read.
        val result: ApiResult<Unit?> = apiClient.execute(
            HttpRequest2(
                serializer = Unit.serializer(),
                method = HttpMethod2.POST,
                path = "/api/app/v1/feed/remove-from-master",
                body = request,
            )
        )
        
        return when (result) {
            is ApiSuccess -> {
                // 通知：已移出主次元
                Analytics.events.tryEmit(FeedMovedOutNotification(editorId, conceptId))
                // The event is emitted only after a success, and the result of tryEmit is not
                // checked.
                Result.success(Unit)
            }
            is FailureResult -> Result.failure(Exception(result.message))
        }
    }
    
    /**
     * 移至主次元
     */
    suspend fun removeConceptToMaster(
        editorId: String,
        conceptId: String,
    ): Result<Unit> {
        // Moves the concept into the master feed; despite the request type's name, the path alone
        // decides the action.
        val request = FeedRemoveRequest(
            feedId = editorId,
            conceptId = conceptId,
        )
        
        // Same request and handling as removeConceptFromMaster, with a different path.
        val result: ApiResult<Unit?> = apiClient.execute(
            HttpRequest2(
                serializer = Unit.serializer(),
                method = HttpMethod2.POST,
                path = "/api/app/v1/feed/remove-to-master",
                body = request,
            )
        )
        
        return when (result) {
            is ApiSuccess -> {
                // 通知：已移至主次元
                Analytics.events.tryEmit(FeedMovedInNotification(editorId, conceptId))
                // Emits the moved-in event, the counterpart of the moved-out event above.
                Result.success(Unit)
            }
            is FailureResult -> Result.failure(Exception(result.message))
        }
    }
    
    /**
     * 移出小剧场编辑流
     */
    suspend fun removeConceptFromFeed(
        editorId: String,
        conceptId: String,
    ): Result<Unit> {
        // Takes the concept out of the editor's feed, not just out of the master.
        val request = FeedRemoveRequest(
            feedId = editorId,
            conceptId = conceptId,
        )
        
        // Failures here also become a Result.failure with a plain Exception carrying the server
        // message.
        val result: ApiResult<Unit?> = apiClient.execute(
            HttpRequest2(
                serializer = Unit.serializer(),
                method = HttpMethod2.POST,
                path = "/api/app/v1/feed/remove-concept",
                body = request,
            )
        )
        
        return when (result) {
            is ApiSuccess -> {
                // 通知：已移出小剧场
                Analytics.events.tryEmit(FeedMovedOutOfTheaterNotification(editorId, conceptId))
                // Emits its own event type, so listeners can tell this removal from the two master
                // moves.
                Result.success(Unit)
            }
            is FailureResult -> Result.failure(Exception(result.message))
        }
    }
    
    /**
     * 关注次元
     */
    suspend fun followConcept(conceptId: String): Boolean {
        // Only the concept id is sent; who follows it is left to the request itself.
        val request = FollowFollowConceptRequest(followeeId = conceptId)
        
        val result: ApiResult<Unit?> = apiClient.execute(
            HttpRequest2(
                serializer = Unit.serializer(),
                method = HttpMethod2.POST,
                path = "/api/app/v1/follow/follow-concept",
                body = request,
            )
        )
        
        // Any failure gives false and the error message is dropped, so callers cannot tell a
        // network error from a refusal.
        return result is ApiSuccess
    }
    
    /**
     * 取消关注次元
     */
    suspend fun unfollowConcept(conceptId: String): Boolean {
        // Uses the same request type as followConcept; only the path differs.
        val request = FollowFollowConceptRequest(followeeId = conceptId)
        
        val result: ApiResult<Unit?> = apiClient.execute(
            HttpRequest2(
                serializer = Unit.serializer(),
                method = HttpMethod2.POST,
                path = "/api/app/v1/follow/unfollow-concept",
                body = request,
            )
        )
        
        // Like followConcept, reports just success or failure.
        return result is ApiSuccess
    }
    
    /**
     * 查询次元详情
     */
    suspend fun getConceptDetail(conceptId: String): ConceptDetail? {
        // A GET request with conceptId as a query parameter instead of a body.
        val result: ApiResult<ConceptDetail> = apiClient.execute(
            HttpRequest2(
                serializer = ConceptDetail.serializer(),
                method = HttpMethod2.GET,
                path = "/api/app/v1/concept/detail",
                query = QueryParams.of("conceptId", conceptId),
            )
        )
        
        // A failure gives null, so a null result does not say why the lookup failed.
        return when (result) {
            is ApiSuccess -> result.data
            is FailureResult -> null
        }
    }
    
    /**
     * 创建图片裁剪器 Composable
     */
    fun imageCropper(
        bitmap: Bitmap?,
        onCropComplete: (Bitmap) -> Unit,
        onCancel: () -> Unit,
    ): @Composable () -> Unit = {
        ImageCropper(bitmap, onCropComplete, onCancel)
    }

    /**
     * Holds the editor adapter, which needs a service instance passed in.
     */
    companion object {
        /**
         * The description editor as DescriptionEditorScreens.EditorContent calls it: [service]'s
         * createDescriptionEditor, a mention request going to [onMentionRequest] (as a flow of the typed query), at most [maxHeight] tall
         * under the modifier it is invoked with (a compiled composable: modifier, composer, changed).
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun richTextEditor(
            service: SelroZaServiceImpl, description: MutableState<Any?>, isEditing: MutableState<Any?>, showSheet: MutableState<Any?>,
            commands: Flow<*>, onMentionRequest: (Any?) -> Any?, maxHeight: androidx.compose.ui.unit.Dp, highlight: TextColor?,
        ): (androidx.compose.ui.Modifier, androidx.compose.runtime.t_2, Int) -> Unit {
            // The page's state holds the ai.audit entity; the editor reads and writes the rich-text one.
            val repository = MentionRepository(
                { app.media.picker.toRichTextModel(it as DescriptionEntity) }, description,
                { edited ->
                    DescriptionEntity(
                        edited.description,
                        edited.relatedConcepts.map { ai.audit.MentionEntity(it.id, it.name, it.avatar, it.isUser, it.isLocked) },
                        edited.relatedUsers.map { ai.audit.MentionEntity(it.id, it.name, it.avatar, it.isUser, it.isLocked) },
                    )
                },
            )
            // The typed queries go to the page as one flow, handed over once.
            val queries = kotlinx.coroutines.flow.MutableSharedFlow<String>(replay = 1)
            // Captured by the editor lambda. onMentionRequest receives the queries flow only on
            // the first mention request, and later queries are only emitted into it. replay = 1
            // lets a collector that starts late still get the latest query, and a null query is
            // sent as "".
            var requested = false
            // Built once per richTextEditor call. The casts assume the two states hold Booleans
            // and the commands flow can be read as Flow of Any?.
            val editor: @Composable () -> Unit = {
                RichTextEditorView2(
                    repository, isEditing as MutableState<Boolean>, showSheet as MutableState<Boolean>,
                    { commands as Flow<Any?> },
                    { query -> if (!requested) { requested = true; onMentionRequest(queries) }; queries.tryEmit(query ?: "") },
                    null, null, RichTextEditorConfig(-1, highlight?.value?.toInt() ?: -1, highlight?.value?.toInt() ?: -1, -1),
                    maxHeight,
                )
            }
            // The returned lambda takes modifier, composer and changed, the signature its caller
            // expects, and runs the editor through composebridge.composeIn.
            return { modifier, composer, changed ->
                composebridge.composeIn(composer, changed) {
                    // The Box caps the height at maxHeight under the caller's modifier; the same
                    // maxHeight is also passed to the editor itself.
                    Box(modifier.heightIn(max = maxHeight)) { editor() }
                }
            }
        }
    }
}
