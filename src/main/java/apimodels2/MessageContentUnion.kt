/*
 * Carries one message's content as a flat set of optional fields, any subset of which a payload
 * may supply.
 */
package apimodels2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so any absent key decodes without error.
 */
@Serializable
@SerialName("com.evbevio.message.apimodels.MessageContentUnion")
data class MessageContentUnion(
    val taskId: String? = null,
    val status: Int? = null,
    val webUrl: String? = null,

    val commentId: String? = null,
    val feedCover: String? = null,
    val commentText: String? = null,
    val replyText: String? = null,
    val feedId: String? = null,

    val followerId: String? = null,
    val concept: MessageConcept? = null,

    val feedDesc: String? = null,
    val appLink: String? = null,

    val shadowType: Int? = null,
    val shadowId: String? = null
)
