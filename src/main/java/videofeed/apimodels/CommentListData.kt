/*
 * Holds one decoded page of comment details together with the paging fields nextPageNo, cursor and
 * hasMore.
 */
package videofeed.apimodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * No field has a default, so decoding fails when any of the four keys is missing.
 */
@Serializable
data class CommentListData(
    val nextPageNo: Int,
    val cursor: String,
    val hasMore: Boolean,
    val list: List<CommentDetail>,
) {
    companion object {
        /** The element serializers in descriptor order, which CommentListDataSerializer reads by index. */
        val serializers: Array<Lazy<KSerializer<*>>> = arrayOf(lazy { Int.serializer() }, lazy { String.serializer() }, lazy { Boolean.serializer() }, lazy { ListSerializer(CommentDetail.serializer()) })
    }
}
