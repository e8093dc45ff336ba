/*
 * Handles the user actions raised from a comment list. Like and reply loading start jobs in the
 * view model's scope, and image preview writes the view model's selection state. Profile and
 * concept navigation go through the routing and detail services, and copying goes to the
 * clipboard. Opening a video closes the drawer and fetches the feed detail. It then fetches up to
 * 20 recommended feeds before and after, joins them around the current one and sends the list to
 * the video player.
 */
package app.comment3

import analytics.LikeListPager
import analytics.LikeListRequest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.concept.sync.ProfileService
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import app.config.NetworkService
import app.event.ImageCacheOwner
import app.events.EventChannels
import app.events.InputForReply
import app.selroza.service.SelroZaServiceImpl
import app.route2.RoutingService
import com.evbevio.sharedapi.ConceptSimple
import com.evbevio.sharedapi.FeedDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.event.UiEventSender
import videofeed.apimodels.CommentFeedRecommendData
import videofeed.apimodels.CommentFeedRecommendRequest

class CommentListController(
    private val viewModel: FeedViewModel,
    private val profileService: ProfileService,
    private val selroZaService: SelroZaServiceImpl,
    private val routing: RoutingService,
    private val loginDataService: ImageCacheOwner,
    private val videoFeedService: UiEventSender,
    private val networkService: NetworkService, // 注入 Service 用于获取视频详情
    private val rootFeedId: String,
    private val context: Context
) {
    /**
     * openVideoFeed is the only user of this scope in this class; it starts loadVideoFeed on the
     * main dispatcher.
     */
    private val scope = CoroutineScope(Dispatchers.Main)



    /**
     * 通过 feedDetail 接口获取当前视频详情
     */
    suspend fun loadVideoFeed(feedId: String, videoFeedId: String) {
        // The GET query carries only feedId; videoFeedId is used further down, as the cursor for
        // the neighbouring lists.
        val path = "/api/app/v1/feed/detail"
        val request = HttpRequest2(
            serializer = FeedDetail.serializer(),
            method = HttpMethod2.GET,
            path = path,
            query = mapOf(
                "feedId" to feedId
            )
        )


        when (val result = networkService.execute(request)) {
            is ApiSuccess -> {
                // A null payload, a deleted feed or a failed request all end the call with only a
                // log line, so nothing is sent and the player is not opened.
                if (result.data == null) {
                    println("❌ [CommentListView] 获取当前视频详情为空")
                    return
                }

                val feedDetail = result.data
                if (feedDetail.isDeleted != 0){
                    println("⚠️ [CommentListView] 视频已被删除: ${feedDetail.feedId}")
                    return
                }

                // The two neighbour fetches run one after the other, and each may retry once. Both
                // use rootFeedId and the same cursor, with isPre choosing the side.
                val items = mutableListOf<FeedDetail>()

                // 获取当前视频 id 对应的数据（之前）
                val beforeFeeds = fetchRecommendedFeeds(
                    rootFeedId,
                    videoFeedId,
                    true,
                    20
                )

                // 获取当前视频 id 对应的数据（之后）
                val afterFeeds = fetchRecommendedFeeds(
                    rootFeedId,
                    videoFeedId,
                    false,
                    20
                )

                items.addAll(beforeFeeds.toList())
                items.add(feedDetail)
                items.addAll(afterFeeds)
                // The current feed sits right after the earlier feeds. For example, 3 before and 5
                // after give 9 items with the current index at 3.
                val currentIndex = beforeFeeds.size
                println("✅ [CommentListView] 视频列表拼接完成，当前索引: $currentIndex, 总数量: ${items.size}")
                println("   - 之前: ${beforeFeeds.size} 个")
                println("   - 当前: ${1} 个")
                println("   - 之后: ${afterFeeds.size} 个")

                // hasMore is false only when both neighbour lists are empty, for example when both
                // fetches failed even after the retry.
                val hasMore = if (afterFeeds.isNotEmpty() || beforeFeeds.isNotEmpty()) true else false

                videoFeedService.send(
                    LikeListRequest(
                        currentIndex,
                        "CommentVideo",
                        LikeListPager(
                            items,
                            null,
                            hasMore,
                            null,
                            null
                        ),
                        false,
                        null
                    )
                )


            }
            is FailureResult -> {
                println("❌ [CommentListView] 获取当前视频详情失败: ${result.message}")
            }
        }
    }

    // MARK: - 事件处理扩展

    fun likeComment(commentId: String, isLiked: Boolean) {
        // The like state changes on screen at once, before the server call. Only the item whose
        // commentId matches is replaced.
        viewModel.updateCommentItem {
            if (it.commentId == commentId) it.copy(isLiked = isLiked) else it  // ← 使用 copy 创建新对象
        }

        // Cancelling the previous job for this comment makes rapid toggles collapse, so the last
        // tapped state is the one that actually reaches the server.
        viewModel.pendingRequests[commentId]?.cancel()
        viewModel.pendingRequests[commentId] = viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.actionLike(commentId, isLiked)
        }
    }



    // 加载回复
    fun startLoadingReplies(commentId: String) {
        // While a reply load job is stored, any further calls are ignored, whatever the commentId.
        // Clearing loadingJob is left to the view model.
        if (viewModel.loadingJob != null) return
        viewModel.loadingJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
             viewModel.loadReplies(commentId)
        }
    }


    // 回复评论
    fun replyToComment(commentId: String, parentCommentId: String, userName: String) {
        // tryEmit does not suspend, and its Boolean result is ignored here.
        EventChannels.events.tryEmit(InputForReply(commentId, parentCommentId, userName))
    }

    // 复制文本
    fun copyCommentText(commentData: CommentDetail) {
        // Mention placeholders look like "@{concept_<id>}" or "@{user_<id>}". For example, "hi
        // @{user_42}" with user 42 named Ann becomes "hi @Ann".
        var rawText = commentData.content.text

        val displayContent = if (rawText.isEmpty()) {
            ""
        } else {
            // 替换概念占位符
            for (concept in commentData.related?.atConcepts.orEmpty()) {
                val name = concept.name
                // If a name or nickname is null or empty, its placeholder is left in the copied
                // text unchanged.
                if (!name.isNullOrEmpty()) {
                    rawText = rawText.replace("@{concept_${concept.conceptId}}", "@$name")
                }
            }
            // 替换用户占位符
            for (user in commentData.related?.atUsers.orEmpty()) {
                val nickname = user.nickname
                if (!nickname.isNullOrEmpty()) {
                    rawText = rawText.replace("@{user_${user.userId}}", "@$nickname")
                }
            }

            rawText.trim()
        }

        // Text made only of whitespace also ends up here after trim, so it shows the
        // nothing-to-copy toast instead.
        if (displayContent.isEmpty()) {
            Toast.makeText(context, "暂无可复制的内容", Toast.LENGTH_SHORT).show()
            return
        }

        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("评论", displayContent))
        Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show()
    }

    fun openImagePreview(imageUrl: String, imageUrls: ArrayList<String>) {
        // Each URL serves as both the id and the url of its preview item.
        val previewImages = imageUrls.map { ImageItem(id = it, url = it) }
        if (previewImages.isEmpty()) return

        // If the tapped URL is not in the list, the preview opens at the first image. For example,
        // with [a, b, c], tapping b gives index 1, and tapping d gives 0.
        val currentIndex = previewImages.indexOfFirst { it.id == imageUrl }.takeIf { it >= 0 } ?: 0
        // 更新选中的缩略图预览状态
        viewModel.selectedItemState.value = CommentImagePreviewState(
            ArrayList(previewImages),
            currentIndex
        )
    }

    fun openUserOrConcept(id: String, isUser: Boolean) {
        // The drawer is closed before navigating, whichever branch is taken.
        routing.closeDrawer()
        if (isUser) {
            profileService.openUserProfile(id)
        } else {
            selroZaService.showConceptDetail(ConceptSimple(conceptId = id))
        }
    }

    fun openReplyCreator(commentData: CommentDetail) {
        val targetId = commentData.creatorId
        // An empty creator id returns before the drawer is closed, so nothing on screen changes.
        if (targetId.isEmpty()) return


        // 关闭抽屉
        routing.closeDrawer()


        // A shadow-type comment opens its concept only if shadowInfo holds one; otherwise it falls
        // through to the creator's user profile.
        if (commentData.shadowType == 1) {
            val c = commentData.shadowInfo?.concept
            if (c != null){
                selroZaService.showConceptDetail(c)
                return
            }
        }
        profileService.openUserProfile(targetId)
    }

    // 使用外部已经加载完成的视频列表
    fun openVideoFeed(feedId: String, commentId: String) {
        // An empty feedId is ignored before the drawer closes. Any other value closes the drawer
        // first and then loads the feed in the background.
        if (feedId.isEmpty()) return

        // 关闭抽屉
        routing.closeDrawer()

        scope.launch {
            loadVideoFeed(feedId, commentId)
        }
    }

    /**
     * 获取视频列表
     */
    suspend fun fetchRecommendedFeeds(
        feedId: String,
        cursor: String,
        isPre: Boolean,
        pageSize: Int
    ): List<FeedDetail> {
        val path = "/api/app/v1/feed/recommend/comment-feeds"

        // pageNo is fixed at 1, so paging relies on cursor and isPre. isPre set to true asks for
        // the feeds before the cursor, and false asks for those after.
        val requestBody = CommentFeedRecommendRequest(
            pageSize = pageSize,
            isPre = isPre,
            pageNo = 1,
            cursor = cursor,
            feedId = feedId
        )

        // 构造 HttpRequest2
        val apiRequest = HttpRequest2(
            serializer = CommentFeedRecommendData.serializer(),
            method = HttpMethod2.POST,
            path = path,
            body = requestBody // 传入 body 对象
        )

        // 初始尝试请求
        var result = networkService.execute(apiRequest)

        // 失败重试
        if (result is FailureResult) {
            // Only a FailureResult is retried, and only once with the same request. A success with
            // null data is not retried.
            println("⚠️ [CommentListView] 请求失败，重试一次... isPre=$isPre")
            result = networkService.execute(apiRequest)
        }

        // Both a null payload and a failure produce an empty list, so callers cannot tell "no
        // feeds" apart from a failed request.
        return when (result) {
            is ApiSuccess -> {
                if (result.data == null) {
                    println("⚠️ [CommentListView] comment-feeds 接口返回数据为空, isPre=$isPre")
                    return emptyList()
                }
                val data = result.data
                println("✅ [CommentListView] 成功获取数据, isPre=$isPre, 数量: ${data.list.size}")
                data.list
            }
            is FailureResult -> {
                println("❌ [CommentListView] 获取视频列表失败: message=${result.message}, isPre=$isPre")
                emptyList()
            }
        }
    }
}
