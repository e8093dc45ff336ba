/*
 * Serializable share data in which only shareUrl is required and the other fields default to null.
 */
package apimodels3

import kotlinx.serialization.Serializable

@Serializable
data class ShareInfo(
    val title: String? = null,
    val desc: String? = null,
    val imageUrl: String? = null,
    val shareUrl: String
)
