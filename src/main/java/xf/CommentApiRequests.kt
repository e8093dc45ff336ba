package xf

import app.config.HttpMethod2
import app.config.HttpRequest2
import videofeed.apimodels.CommentFeedListRequest
import videofeed.apimodels.CommentListData

/** The comment list's requests. */
object CommentApiRequests {
    /**
     * One page of a feed's comments: GET beside the locate list (".../comment/locate/list"), with the
     * request's fields as the query; a null page number or cursor is left out.
     */
    fun commentList(request: CommentFeedListRequest): HttpRequest2<CommentListData> = HttpRequest2(
        CommentListData.serializer(),
        HttpMethod2.GET,
        "/api/app/v1/comment/feed/comment/list",
        listOfNotNull(
            "feedId" to request.feedId,
            request.pageNo?.let { "pageNo" to it },
            "pageSize" to request.pageSize,
            request.cursor?.let { "cursor" to it },
        ).toMap()
    )
}
