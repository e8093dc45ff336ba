package ai.audit

// “AI转视频”图片生成任务状态
data class AiVideoImageTaskStatus(
    val taskId: String, // 任务 ID
    val status: Int, // 任务状态/阶段
    val statusDesc: String?,
    val percentCompleted: Int?, // 任务整体进度（百分比）
    val message: String?, // 描述信息
    val imageURLs: List<String>,
    val thumbnailURLs: List<String>,
)
