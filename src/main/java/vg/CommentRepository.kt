package vg

import app.feed6.FeedDataResult
import app.post.detail.CommentPageLoader
import app.post.detail.CommentPageRequest
import kotlinx.coroutines.coroutineScope

/**
 * The comment list's pager (FeedViewModel's repository; TargetContent makes one per list): each
 * page comes from CommentPageLoader over the list's request. A failed page gives no rows, success
 * false and the error's message, and keeps hasMoreData so it can be asked for again.
 */
class CommentRepository {
    /** The first page: the request's cursor starts over. */
    suspend fun initialize(request: CommentPageRequest, pageSize: Int): FeedDataResult {
        request.cursor = ""
        request.hasMore = true
        return load(request, 0, pageSize)
    }

    suspend fun appendPage(request: CommentPageRequest, page: Int, pageSize: Int): FeedDataResult = load(request, page, pageSize)

    private suspend fun load(request: CommentPageRequest, page: Int, pageSize: Int): FeedDataResult {
        val outcome = coroutineScope { CommentPageLoader(request, page, pageSize).invoke(this) }
        return if (outcome is PageSuccess) outcome.data else FeedDataResult(ArrayList<Any>(), true, false, (outcome as PageError).error.message)
    }
}
