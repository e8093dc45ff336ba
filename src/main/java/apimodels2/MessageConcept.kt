/*
 * Serializable pair of concept id and name; decoding fails if either is absent.
 */
package apimodels2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.evbevio.message.apimodels.MessageConcept")
data class MessageConcept(
    val conceptId: String,
    val name: String,
)
