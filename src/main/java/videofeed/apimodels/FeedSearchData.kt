/*
 * A serializable page of search results: a FeedDetail list plus sessionId, cursor, hasMore and
 * nextPageNo. All five are required because none has a default, and the companion builds the list
 * serializer lazily on first use.
 */
package videofeed.apimodels

import com.evbevio.sharedapi.FeedDetail
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class FeedSearchData(
    val list: List<FeedDetail>,
    val sessionId: String,
    val cursor: String,
    val hasMore: Boolean,
    val nextPageNo: Int
) {
    companion object {
        /** The serializer of list (element 0), which FeedSearchDataSerializer reads by index. */
        val serializers: Array<Lazy<KSerializer<List<FeedDetail>>>> = arrayOf(lazy { ListSerializer(FeedDetail.serializer()) })
    }
}
