package videofeed.apimodels

import kotlinx.serialization.Serializable

/**
 * The secondary constructor fixes scene to "SearchPage", so app-built searches never pass a scene
 * themselves.
 */
@Serializable
data class FeedSearchRequest(
    val scene: String,
    val pageNo: Int,
    val pageSize: Int,
    val sessionId: String? = null,
    val cursor: String? = null,
    val cond: FeedSearchCond,
) {
    // Requests built in the app always use the search page scene.
    constructor(
        pageNo: Int,
        pageSize: Int,
        sessionId: String?,
        cursor: String?,
        cond: FeedSearchCond,
    ) : this("SearchPage", pageNo, pageSize, sessionId, cursor, cond)
}
