/*
 * Serializable record that pairs a numeric cause id with its text.
 */
package apimodels3

import kotlinx.serialization.Serializable

@Serializable
data class FeedbackCauseItem(
    val id: Int,
    val text: String,
)
