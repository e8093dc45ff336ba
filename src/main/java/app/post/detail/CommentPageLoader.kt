/*
 * Loads one page of comments for a feed and flattens it into list entries. When a comment id is
 * set, the first call uses the locate endpoint and clears locateFirst, so later calls page with
 * the cursor stored on the shared CommentPageRequest. A success becomes a PageSuccess of
 * MainComment, ChildComment and ExpandControl entries, and a FailureResult becomes a PageError.
 * Calls for one request must run in sequence, since each reads and writes its cursor and
 * locateFirst.
 */
package app.post.detail

import videofeed.apimodels.CommentListData

/**
 * page and pageSize are sent only with cursor list requests; the locate request ignores them.
 */
class CommentPageLoader(
    val request: CommentPageRequest,
    val page: Int,
    val pageSize: Int
) {

    suspend fun invoke(scope: lk.a0_2): Any {
        val locateFirst = request.locateFirst
        val feedId = request.feedId
        val client = request.apiClient
        val commentId = request.commentId
        val result: app.config.ApiResult<*>
        // First load can locate a specific comment; later pages use the cursor
        if (locateFirst && commentId != null) {
            val api = client.value as app.config.ApiClientHolder
            val locateRequest = app.config.HttpRequest2(
                CommentListData.serializer(),
                app.config.HttpMethod2.GET,
                "/api/app/v1/comment/feed/comment/locate/list",
                mapOf("feedId" to feedId, "commentId" to commentId)
            )
            result = (api as app.config.NetworkService).request(locateRequest) as app.config.ApiResult<*>
            // locateFirst is cleared only after the locate request returns, so a request that
            // throws leaves it true and the next call locates again.
            request.locateFirst = false
        } else {
            val currentCursor = request.cursor
            val listRequest = videofeed.apimodels.CommentFeedListRequest(
                pageSize = pageSize,
                pageNo = page,
                feedId = feedId,
                cursor = if (currentCursor.length == 0) null else currentCursor
            )
            val api = client.value as app.config.ApiClientHolder
            result = (api as app.config.NetworkService).request(xf.CommentApiRequests.commentList(listRequest)) as app.config.ApiResult<*>
        }

        return when (result) {
            is app.config.ApiSuccess -> {
                // A null data gives an empty entry list and hasMore false.
                val data = result.data as CommentListData?
                val list = if (data != null) data.list else null
                val entries = ArrayList<Any>()
                if (list != null) {
                    for (item in list) {
                        val detail = item
                        // The entry order is each main comment, then its headChilds as
                        // ChildComment, then an optional ExpandControl keyed by the parent's
                        // commentId.
                        entries.add(app.comment3.MainComment(detail))
                        val replies = detail.headChilds ?: emptyList()
                        if (!replies.isEmpty()) {
                            for (reply in replies) {
                                entries.add(app.comment3.ChildComment(item.commentId, reply))
                            }
                        }
                        // Example: commentCount 5 with 2 loaded replies adds (id, 5, 2, true);
                        // commentCount 0 with 3 replies adds (id, 3, 3, false).
                        val max = Math.max(detail.commentCount.toInt(), replies.size)
                        // A comment with no count and no loaded replies gets no expand control.
                        if (max > 0) {
                            val size = replies.size
                            val hasMore = max > size
                            entries.add(app.comment3.ExpandControl(item.commentId, max, size, hasMore, false))
                        }
                    }
                }
                // The cursor the page returns replaces the old one.
                if (data != null) {
                    val nextCursor = data.cursor
                    // A null cursor in the response keeps the previous one.
                    if (nextCursor != null) {
                        request.cursor = nextCursor
                    }
                }
                // hasMore is true only when data is present and reports more pages.
                vg.PageSuccess(app.feed6.FeedDataResult(entries, data != null && data.hasMore))
            }
            is app.config.FailureResult -> vg.PageError(result.error)
        }
    }
}
