package app.comment2

import android.net.Uri

/**
 * 评论图片项
 */
data class CommentImage(
    val id: String,
    val uri: Uri,
    val uploadedUrl: String? = null,
    val isUploading: Boolean = false,
    val uploadError: String? = null
)
