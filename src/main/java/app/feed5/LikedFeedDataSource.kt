/*
 * Pages through the current user's liked feeds by posting page requests to the liked-list
 * endpoint, and turns each returned FeedDetail into a LikeListItem. PagedDataSource drives it: it
 * calls fetchRemote with the page size, cursor and page, then reads the list, cursor, more-flag
 * and next page out of MyFeedsData through the extract methods. Loading starts as soon as the
 * source is constructed.
 */
package app.feed5

import app.config.ApiResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import app.likelist.LikeListItem
import com.evbevio.sharedapi.FeedDetail
import com.evbevio.sharedapi.processedDesc
import profile.apimodels.FollowListRequest
import profile.apimodels.MyFeedsData

class LikedFeedDataSource : PagedDataSource<FeedDetail, MyFeedsData>() {

    override suspend fun fetchRemote(pageSize: Int, cursor: String?, page: Int): ApiResult<MyFeedsData> {
        val request = FollowListRequest(pageNo = page, pageSize = pageSize, cursor = cursor)
        return apiLazy.value.execute(HttpRequest2(
            serializer = MyFeedsData.serializer(),
            method = HttpMethod2.POST,
            path = "/api/app/v1/like/feed/liked/list/my",
            body = request
        ))
    }

    override fun extractItems(data: MyFeedsData?): List<FeedDetail> = data?.list ?: emptyList()
    override fun extractCursor(data: MyFeedsData?): String? = data?.cursor
    override fun extractHasMore(data: MyFeedsData?): Boolean = data?.hasMore ?: false
    /**
     * Without a response the next page falls back to 1.
     */
    override fun extractNextPage(data: MyFeedsData?): Int = data?.nextPageNo ?: 1

    override fun getLogTag(): String = "LikeFeedDataSource"

    override fun shouldLoadOnInit(): Boolean = true

    override fun toItem(item: FeedDetail): Any {
        val itemId = item.feedId
        val desc = item.processedDesc()
        // Falls back to the title when the processed description is empty.
        val name = desc.ifEmpty { item.title }
        val cover = item.content.cover ?: ""
        val w = item.content.w ?: 0
        val h = item.content.h ?: 0
        val scaleW = w.toFloat()
        val scaleH = h.toFloat()
        // Ratio is width over height, so 720 by 1280 gives 0.5625; a missing or zero side gives
        // 1.0, which avoids dividing by zero.
        val bl = if (scaleW > 0.0f && scaleH > 0.0f) scaleW / scaleH else 1.0f

        val itemData = LikeListItem(
            id = itemId,
            title = name,
            coverUrl = cover,
            aspectRatio = bl,
            detail = item
        )

        return itemData
    }
}
