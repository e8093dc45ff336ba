/*
 * Identifies one preview image by an id and its URL.
 */
package app.comment3

data class ImageItem(
    val id: String,
    val url: String,
)
