/*
 * Holds one featured entry's display fields; cover and corner text may be null.
 */
package app.banner

internal data class FeaturedItem(
    val id: String,
    val coverUrl: String?,
    val title: String,
    val likeCount: Long,
    val videoCount: Int,
    val cornerText: String?,
    val cornerTags: List<String>,
)
