/*
 * Holds one banner entry: its id, image address, optional target link and caption.
 */
package app.banner

data class ActivityBannerItem(
    val id: String,
    val imageUrl: String?,
    val link: String?,
    val title: String?
)
