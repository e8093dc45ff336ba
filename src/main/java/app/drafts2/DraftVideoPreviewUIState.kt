package app.drafts2

/**
 * 草稿预览UI状态
 * 
 * @param isPublishing 是否正在发布
 * @param publishError 发布错误信息
 */
data class DraftVideoPreviewUIState(
    val isVisible: Boolean = false,
    val isPublishing: Boolean = false,
    val publishError: String? = null,
)
