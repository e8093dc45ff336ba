package apimodels2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The body of POST message/list: the list type, the page and the cursor of the page before. */
@Serializable
@SerialName("com.evbevio.message.apimodels.MessageListRequest")
data class MessageListRequest(
    val type: Int,
    val pageNo: Int,
    val cursor: String? = null,
)
