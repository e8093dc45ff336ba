/*
 * Keeps the comment composer's state for one target and posts either a new comment or a reply to
 * it. The text and mention ids come from mentionSelection, and the images come from inputState.
 * submit checks that input, sets sending to true, then on the IO dispatcher calls sendComment or
 * sendReply depending on whether a reply target is set. On success both paths emit bus events,
 * increment the counter for targetId and call reset. On failure handleSendError clears sending and
 * may show a toast. updateImage records each finished upload's URL or error so that submit can use
 * it.
 */
package app.comment2

import ai.audit.DescriptionEntity
import ai.audit.MentionEntity
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.ApiResponseError
import app.config.ApiSuccess
import app.config.ClientError
import app.config.CodecException
import app.config.FailureResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import app.config.NetworkService
import app.config.ServerError
import app.counter.CounterStore
import app.events.EventChannels
import app.events.ScrollToTop
import app.events.SendCommentToFeed
import app.events.SendCommentToReply
import com.evbevio.zaoci.Video3Application
import conversation.ConversationTargetHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import videofeed.apimodels.CommentContent
import videofeed.apimodels.CommentCreateRequest
import videofeed.apimodels.CommentDetail
import videofeed.apimodels.CommentMedia
import videofeed.apimodels.CommentRelated
import videofeed.apimodels.CommentReplyRequest

/**
 * 评论输入 ViewModel
 *
 * 管理评论输入的状态，包括文本、图片、@识别身份、回复目标等
 * 使用 Koin 注入依赖
 */
class CommentInputViewModel(
    val targetId: String,
    val source: ConversationTargetHolder? = null
) : ViewModel(), KoinComponent {

    /**
     * Both dependencies are resolved lazily from Koin on first use. The uploader is the binding
     * registered under the "comment" qualifier, and here it is only used to increment the comment
     * count after a successful send.
     */
    private val apiClient: NetworkService by inject()
    private val uploader: CounterStore by inject(named("comment"))

    // 输入状态（StateFlow）
    private val _inputState = MutableStateFlow(
        CommentInputState(
            sending = false,
            selectedImages = emptyList(),
            isUploadingImages = false
        )
    )
    // Writable: the image upload (CoroutineTask 9) and the image removal (SwitchTask 1) set it.
    val inputState: MutableStateFlow<CommentInputState> = _inputState

    // 回复目标
    private val _replyingTo = MutableStateFlow<ReplyTarget?>(null)

    /**
     * Held in Compose state and read through getTargetName. It is cleared whenever the reply
     * target becomes null.
     */
    private val targetName = mutableStateOf<String?>(null)

    private val _showTargetTypeSelector: MutableState<Boolean?> = mutableStateOf(null)

    /**
     * The composer's text plus its mention lists. submit reads description, relatedConcepts and
     * relatedUsers from it, and reset replaces it with an empty DescriptionEntity.
     */
    private val _mentionSelection = mutableStateOf(DescriptionEntity())

    init {
        // Runs for the view model's lifetime. It clears the target name on every null value of
        // _replyingTo, including the initial one, whichever path set it.
        viewModelScope.launch {
            // 回复目标清空时同步清空目标名称
            _replyingTo.collect { target ->
                if (target == null) {
                    setTargetName(null)
                }
            }
        }
    }

    /**
     * 设置回复目标
     */
    fun setTarget(target: ReplyTarget?) {
        // A non-null target leaves the current target name as it is.
        _replyingTo.value = target
        if (target == null) {
            setTargetName(null)
        }
    }

    /**
     * 重置输入状态
     */
    fun reset() {
        // Called after a successful send from the IO coroutine, so every piece of composer state
        // returns to its initial value: mentions, reply target, name and images.
        _mentionSelection.value = DescriptionEntity()
        _replyingTo.value = null
        setTargetName(null)
        _inputState.value = CommentInputState(
            sending = false,
            selectedImages = emptyList(),
            isUploadingImages = false
        )
    }

    /**
     * 获取当前 @ 提及内容
     */
    var mentionSelection: DescriptionEntity
        get() = _mentionSelection.value
        set(value) { _mentionSelection.value = value }

    /**
     * 获取回复目标
     */
    fun getTarget(): ReplyTarget? {
        return _replyingTo.value
    }

    fun getTargetName(): String? = targetName.value
    private fun setTargetName(value: String?) {
        targetName.value = value
    }

/**
 * 提交评论或回复
 */
fun submit() {
    // One snapshot is read here, and all the checks below use it rather than re-reading the flow.
    val currentState = _inputState.value
    // The text comes from the mention selection, not from CommentInputState.text.
    val text = mentionSelection.description.trim()  // 从 mentionSelection 获取文本
    val images = currentState.selectedImages

    // 校验：有图片上传状态则禁止提交
    val isUploading = currentState.isUploadingImages

    // Sending is blocked while the global upload flag is set or while any single image is still
    // uploading.
    if (isUploading) {
        return
    }

    if (images.any { it.isUploading }) {
        return
    }

    // 校验：文本或图片至少有一项，且当前未在发送中
    if ((text.isEmpty() && images.all { it.uploadedUrl == null }) || currentState.sending) {
        // For example, text "  " trims to empty; with two images that both lack uploadedUrl,
        // submit returns here. The same text with one uploaded image passes this check.
        return
    }

    // Images without an uploadedUrl, such as failed uploads, are left out of the request. With no
    // text, the check above needs at least one image with an uploadedUrl.
    val uploadedUrls = images.mapNotNull { it.uploadedUrl }
    // Each URL is wrapped in CommentMedia, in the order the images were selected.
    val contentImages = uploadedUrls.map { CommentMedia(it) }

    // 获取@的创作者和用户（用于区分是@用户还是@创作者）
    val relatedConcepts = mentionSelection.relatedConcepts.map { (it as MentionEntity).id }
    // Every entry in both mention lists is cast to MentionEntity. Any other element type throws
    // here, before sending is set.
    val relatedUsers = mentionSelection.relatedUsers.map { (it as MentionEntity).id }

    val relatedData = CommentRelated(
        relatedConcepts,
        relatedUsers,
    )

    // sending is set before the launch, so a second submit call sees it in its snapshot and
    // returns at the check above.
    _inputState.value =   currentState.copy(sending = true)
    // The network call and the state writes that follow it all run on the IO dispatcher.
    viewModelScope.launch(Dispatchers.IO) {

            // The reply target is read when the coroutine runs, not when submit was called.
            val replyTarget = _replyingTo.value
            if (replyTarget == null) {
                // 发表新评论
                    sendComment(
                         text,
                        contentImages,
                        relatedData,

                    )
            } else {
                // 回复评论
                sendReply(
                    target = replyTarget,
                    text = text,
                    images = contentImages,
                    relatedData = relatedData
                )
            }
    }
}

/**
 * 发送错误统一处理
 *
 * @param error 错误类型（ApiResponseError、ClientError、ServerError 或 null）
 * @param errorMessage 错误消息
 */
private fun handleSendError(error: CodecException?, errorMessage: String?) {
    // 重置发送状态
    _inputState.value = _inputState.value.copy(sending = false)

    // 提取错误码用于日志
    var errorCode: Int? = null
    // Only these three error types carry a code. A null error or any other type leaves errorCode
    // null.
    when (error) {
        is ApiResponseError -> {
            errorCode = error.code
        }
        is ServerError -> {
            errorCode = error.code
        }
        is ClientError -> {
            errorCode = error.code
        }
        else -> {
            // 未知错误类型
        }
    }

    println("❌ [CommentInputVM] 评论发送失败: code=$errorCode, message=$errorMessage")
    // The toast appears only for code 603 with a non-empty message. It is posted to the main
    // dispatcher because this runs on the IO coroutine.
    if (errorCode == 603 && !errorMessage.isNullOrEmpty()) {
        // 错误码 603：在主线程提示服务端返回的消息
        viewModelScope.launch(Dispatchers.Main) {
            Toast.makeText(Video3Application.appContext, errorMessage, Toast.LENGTH_SHORT).show()
        }
    }
}

    /**
     * 获取当前目标的类型与 ID
     * 创作者目标对应 (1, conceptId)，用户目标不附带目标信息
     */
    private fun getTargetIdPair(): Pair<Int, String?>? {
        // With no source holder, or an empty one, the request gets no shadow fields.
        val holderValue = source?.currentValue
        // For example, a ConceptTarget with conceptId "c1" gives Pair(1, "c1"), which becomes
        // shadowType 1 and shadowId "c1". A UserTarget gives null for both.
        return when (holderValue) {
            is ConceptTarget -> Pair(1, holderValue.concept.conceptId)
            is UserTarget -> null
            null -> null
        }
    }

/**
 * 发表新评论
 */
private suspend fun sendComment(
    text: String,
    images: List<CommentMedia>,
    relatedData: CommentRelated
) {
    // Captured so that the events and the count use this id after reset.
    val originFeedId = targetId
    val targetPair = getTargetIdPair()
    val request = CommentCreateRequest(
        feedId = targetId,
        content = CommentContent(text, images),
        related = relatedData,
        shadowType = targetPair?.first,
        shadowId = targetPair?.second,
    )
    // POSTs the create request and decodes the response body as CommentDetail.
    val result = apiClient.execute(
        HttpRequest2(
        serializer = CommentDetail.serializer(),
        method = HttpMethod2.POST,
        path = "/api/app/v1/comment/comment-feed",
        body = request
    ))

    // If data is null, the count is still incremented and the state is reset; only the
    // SendCommentToFeed event is skipped.
    when (result) {
        is ApiSuccess -> {
            val commentDetail = result.data

            // 发送事件到事件总线
            if (commentDetail != null) {
                val commentModel = commentDetail
                EventChannels.events.tryEmit(
                    SendCommentToFeed(originFeedId, commentModel)
                )
            }
            // 更新评论数
            uploader.increment(originFeedId)

            // 重置输入状态
            reset()
            // 滚动到顶部
            EventChannels.events.tryEmit(
                ScrollToTop(originFeedId)
            )
        }
        is FailureResult -> {
            handleSendError(result.error, result.message)
        }
    }
}

/**
 * 回复评论
 */
private suspend fun sendReply(
    target: ReplyTarget,
    text: String,
    images: List<CommentMedia>,
    relatedData: CommentRelated,
) {
    val targetPair = getTargetIdPair()
    val request = CommentReplyRequest(
        replyCommentId = target.commentId,
        content = CommentContent(text, images),
        related = relatedData,
        shadowType = targetPair?.first,
        shadowId = targetPair?.second,
    )

    // A reply uses the same shadow fields as a new comment, but is sent to the reply endpoint.
    val result = apiClient.execute(
        HttpRequest2(
        serializer = CommentDetail.serializer(),
        method = HttpMethod2.POST,
        path = "/api/app/v1/comment/comment-reply",
        body = request
    ))

    when (result) {
        is ApiSuccess -> {
            val commentDetail = result.data

            // 发送事件到事件总线
            if (commentDetail != null) {
                val commentModel = commentDetail
                // The returned comment's own commentId and parentId key this event, not the target
                // that was replied to.
                EventChannels.events.tryEmit(
                    SendCommentToReply(
                        rootId = commentDetail.commentId,
                        parentCommentId = commentDetail.parentId,
                        data = commentModel
                    )
                )
            }
            // 更新评论数
            uploader.increment(targetId)
            // 重置输入状态
            reset()
        }
        is FailureResult -> {
            handleSendError(result.error, result.message)
        }
    }
}

/**
 * 更新图片 URL
 */
fun updateImage(uri: Uri, url: String?, error: String?) {
    // Images are matched by uri. An image already removed from the list is simply not found, and
    // the list is unchanged.
    val updatedImages = _inputState.value.selectedImages.map { image ->
        if (image.uri == uri) {
            image.copy(uploadedUrl = url, isUploading = false, uploadError = error)
        } else image
    }
    _inputState.value = _inputState.value.copy(selectedImages = updatedImages)
}

}
