package apimodels2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A message tab's unread count and the preview text of its latest message. */
@Serializable
@SerialName("com.evbevio.message.apimodels.MessageTabPreview")
data class MessageTabPreview(
    val unreadCount: Long = 0L,
    val text: String? = null,
)
