package videofeed.apimodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * text is required; medias may be absent or null on decode.
 */
@Serializable
data class CommentContent(
    val text: String,
    val medias: List<CommentMedia>? = null,
) {
    companion object {
        /** The element serializers in descriptor order, which CommentContentSerializer reads by index. */
        val serializers: Array<Lazy<KSerializer<*>>> = arrayOf(lazy { String.serializer() }, lazy { ListSerializer(CommentMedia.serializer()) })
    }
}
