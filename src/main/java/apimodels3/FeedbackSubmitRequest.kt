/*
 * Serializable request that carries a ReportUser scene, a target id and a cause id, with desc and
 * images defaulting to null.
 */
package apimodels3

import kotlinx.serialization.Serializable

@Serializable
data class FeedbackSubmitRequest(
    val scene: ReportUser,
    val targetId: String,
    val causeId: Int,
    val desc: String? = null,
    val images: List<String>? = null,
)
