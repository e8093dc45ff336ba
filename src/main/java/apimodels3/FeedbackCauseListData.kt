/*
 * Serializable wrapper that holds FeedbackCauseItem entries in its list property.
 */
package apimodels3

import kotlinx.serialization.Serializable

@Serializable
data class FeedbackCauseListData(
    val list: List<FeedbackCauseItem>,
)
