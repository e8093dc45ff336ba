/*
 * A serializable page of FeedDetail items recommended for comments, with nextPageNo, cursor and
 * hasMore for paging. None of the four properties has a default, so decoding needs all of them.
 */
package videofeed.apimodels

import com.evbevio.sharedapi.FeedDetail
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class CommentFeedRecommendData(
    val nextPageNo: Int,
    val cursor: String,
    val hasMore: Boolean,
    val list: List<FeedDetail>
) {
    companion object {
        /** The serializer of list (element 3), which CommentFeedRecommendDataSerializer reads by index. */
        val serializers: Array<Lazy<KSerializer<List<FeedDetail>>>?> = arrayOf(null, null, null, lazy { ListSerializer(FeedDetail.serializer()) })
    }
}
