/*
 * Serializable banner record where only imageUrl is required; title and link default to null.
 */
package app.banner

import kotlinx.serialization.Serializable

@Serializable
data class RemoteBannerItem(
    val imageUrl: String,
    val title: String? = null,
    val link: String? = null,
)
