/*
 * A serializable pair of optional lists: atConcepts holds ConceptSimple items and atUsers holds
 * UserDetail items. Both default to null, so either may be missing from the input, and the
 * companion builds each list serializer lazily.
 */
package videofeed.apimodels

import com.evbevio.sharedapi.ConceptSimple
import com.evbevio.sharedapi.UserDetail
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class CommentRelatedDetail(
    val atConcepts: List<ConceptSimple>? = null,
    val atUsers: List<UserDetail>? = null
) {
    companion object {
        /** The element serializers in descriptor order, which CommentRelatedDetailSerializer reads by index. */
        val serializers: Array<Lazy<KSerializer<*>>> = arrayOf(lazy { ListSerializer(ConceptSimple.serializer()) }, lazy { ListSerializer(UserDetail.serializer()) })
    }
}
