/*
 * Resolves page routes named "video" into a feed-detail load. handle reads the feed id and options
 * from the route parameters, starts loadFeedDetail on a main-dispatcher coroutine and returns
 * without waiting. loadFeedDetail GETs the detail and, for a present, non-deleted item, wraps it
 * in a one-item LikeListPager and sends the request through the UI event sender; otherwise it only
 * logs. The loader sits in the companion object and takes the handler as an argument, so
 * VideoRouteTask can call it too.
 */
package app.video2

import android.util.Log
import com.evbevio.sharedapi.FeedDetail
import analytics.LikeListPager
import analytics.LikeListRequest
import app.config.ApiClientHolder
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.route2.PageRoute
import app.route2.Route
import app.route2.RouteHandler
import app.ui.event.UiEventSender

/**
 * 视频路由处理器
 * 处理视频详情页面的跳转，参数为 feedId（或 id）
 */
class VideoRouteHandler(
    private val networkService: ApiClientHolder,
    private val videoFeedService: UiEventSender
) : RouteHandler {

    override fun accepts(route: Route): Boolean {
        // The name is lowercased first, so "Video" and "VIDEO" also match, while any route that
        // isn't a PageRoute never matches.
        return route is PageRoute && route.name.lowercase().equals("video")
    }

    override fun handle(route: Route): Boolean {
        if (!accepts(route)) return false
        val r = route as PageRoute

        // "feedId" wins when both keys are present, e.g. {id=5} yields "5" but {feedId=7, id=5}
        // yields "7".
        val feedId = r.parameters["feedId"] ?: r.parameters["id"]
        if (feedId == null) {
            Log.w("VideoRouteHandler", "缺少 feedId 参数")
            return false
        }

        // Only the exact string "true" turns this on, so "True" or "1" gives false.
        val autoShowComment = r.parameters["autoShowComment"] == "true"
        val commentId = r.parameters["commentId"]
        val sourceType = r.parameters["scene"] ?: "DeepLink"

        // The scope is not kept, so returning true means the route was accepted, not that the feed
        // loaded.
        CoroutineScope(Dispatchers.Main).launch {
            loadFeedDetail(this@VideoRouteHandler, feedId, autoShowComment, commentId, sourceType)
        }

        return true
    }

    companion object {
        @JvmStatic
        suspend fun loadFeedDetail(
            handler: VideoRouteHandler,
            feedId: String,
            autoShowComment: Boolean,
            commentId: String?,
            sourceType: String
        ) {
            val req = HttpRequest2(
                FeedDetail.serializer(),
                HttpMethod2.GET,
                "/api/app/v1/feed/detail",
                mapOf("feedId" to feedId)
            )

            when (val result = handler.networkService.execute(req)) {
                is ApiSuccess -> {
                    val detail = result.data
                    // A null body is logged as deleted too, and isDeleted must be exactly 0 to
                    // proceed.
                    if (detail != null && detail.isDeleted == 0) {
                        val pager = LikeListPager(listOf(detail), null, false, null, null)
                        val request = LikeListRequest(0, sourceType, pager, autoShowComment, commentId)
                        handler.videoFeedService.send(request)
                    } else {
                        Log.w("VideoRouteHandler", "视频已被删除: $feedId")
                    }
                }
                is FailureResult -> {
                    // On failure nothing is sent, so the route produces no UI event.
                    Log.e("VideoRouteHandler", "获取视频详情失败: ${result.message}")
                }
            }
        }
    }
}
