/*
 * Pages through a list of concepts and maps each ConceptStreamDetail to a MyConceptsListItem. The
 * list is either the current user's own collection or the concepts of the user given as keyword.
 * The myCollection flag picks the endpoint and request body in fetchRemote. It also decides
 * whether PagedDataSource starts loading on construction, so for another user's list the caller
 * must call loadPageData itself.
 */
package app.feed5

import app.config.ApiResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import app.home.MyConceptsListItem
import com.evbevio.sharedapi.ConceptStreamDetail
import profile.apimodels.ConceptStreamListData
import profile.apimodels.FollowListRequest
import profile.apimodels.UserConceptRequest

class MyConceptDataSource(
    private val keyword: String,
    private val myCollection: Boolean
) : PagedDataSource<ConceptStreamDetail, ConceptStreamListData>() {

    override fun shouldLoadOnInit(): Boolean = myCollection

    override suspend fun fetchRemote(
        pageSize: Int,
        cursor: String?,
        page: Int
    ): ApiResult<ConceptStreamListData> {
        return if (myCollection) {
            // Arguments are positional here: page, then page size, then cursor.
            val request = FollowListRequest(page, pageSize, cursor)
            apiLazy.value.execute(
                HttpRequest2(
                    serializer = ConceptStreamListData.serializer(),
                    method = HttpMethod2.POST,
                    path = "/api/app/v1/concept/user-concept/my/list",
                    body = request
                )
            )
        } else {
            // The keyword is the user whose concepts are listed.
            val request = UserConceptRequest(userId = keyword, pageSize = pageSize, cursor = cursor, pageNo = page)

            apiLazy.value.execute(
                HttpRequest2(
                    serializer = ConceptStreamListData.serializer(),
                    method = HttpMethod2.POST,
                    path = "/api/app/v1/concept/user-concept/list",
                    body = request
                )
            )
        }
    }

    override fun extractItems(data: ConceptStreamListData?) = data?.list ?: emptyList()

    override fun extractCursor(data: ConceptStreamListData?) = data?.cursor

    override fun extractHasMore(data: ConceptStreamListData?) = data?.hasMore ?: false

    /**
     * A null response resets the next page to 1.
     */
    override fun extractNextPage(data: ConceptStreamListData?) = data?.nextPageNo ?: 1

    override fun getLogTag(): String = "MyConceptsDataSource"

    override fun toItem(item: ConceptStreamDetail): Any {
        // Preview covers are only shown when at least three master feeds exist.
        val masterFeedCovers = item.masterFeeds
            ?.takeIf { feeds -> feeds.size >= 3 }
            ?.take(3)
            ?.mapNotNull { it.content?.cover }
            ?: emptyList()

        // Master feeds without a cover are dropped, so the preview can hold fewer than three
        // covers. Each counter defaults to 0 and is narrowed to Int with toInt. The avatar prefers
        // the thumbnail, then the full avatar, then an empty string.
        return MyConceptsListItem(
            id = item.conceptId,
            name = item.name,
            previewCovers = masterFeedCovers,
            avatarUrl = item.avatarThumbnail ?: item.avatar ?: "",
            followersCount = (item.counter?.fanCount ?: 0L).toInt(),
            likeCount = (item.counter?.belikeCount ?: 0L).toInt(),
            contributorCount = (item.counter?.contributorCount ?: 0L).toInt(),
            videoCount = (item.counter?.playCount ?: 0L).toInt(),
            description = item.description ?: "",
            detail = item
        )
    }
}
