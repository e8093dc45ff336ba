package app.comment2

/**
 * 输入状态
 */
data class CommentInputState(
    val text: String = "",
    val sending: Boolean,
    val selectedImages: List<CommentImage>,
    val isUploadingImages: Boolean
)
