/*
 * Immutable value pairing an image preview's id with its URL.
 */
package app.compose.lambda

data class ImagePreviewItem(val id: String, val url: String)
