/*
 * Serializable message record for one receiver; nullable fields default to null, so decoding
 * accepts input that leaves them out.
 */
package apimodels2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the descriptor name apart from the Kotlin package.
 */
@Serializable
@SerialName("com.evbevio.message.apimodels.Message")
data class Message(
    val messageId: String,
    val receiverId: String,
    val triggerId: String? = null,
    val scene: String? = null,
    val subScene: String? = null,
    val type: Int,
    val icon: String? = null,
    val title: String? = null,
    val text: String? = null,
    val content: MessageContentUnion? = null,
    val readStatus: Int,
    val createdAt: Long,
)
