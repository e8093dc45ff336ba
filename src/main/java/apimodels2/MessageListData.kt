package apimodels2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A page of the message list (POST message/list): the next page number and cursor, whether more
 * follow, the two tabs' previews and the messages.
 */
@Serializable
@SerialName("com.evbevio.message.apimodels.MessageListData")
data class MessageListData(
    val nextPageNo: Int,
    val cursor: String,
    val hasMore: Boolean,
    val systemTab: MessageTabPreview? = null,
    val likeTab: MessageTabPreview? = null,
    val list: List<Message>? = null,
)

