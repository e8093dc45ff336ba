/*
 * Optional recommendation trace identifiers, both null when absent from input.
 */
package videofeed.apimodels

import kotlinx.serialization.Serializable

@Serializable
data class RecTrace(
    val requestId: String? = null,
    val experimentId: String? = null
)
