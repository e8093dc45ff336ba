package descriptioneditor.ui

import ai.audit.DescriptionEntity
import com.evbevio.sharedapi.ConceptSimple

/**
 * 发布页的初始化上下文。
 *
 * @param videoUri     视频 Uri
 * @param feedId       Feed ID
 * @param taskId       任务 ID
 * @param initialTitle 初始标题
 * @param initialDescription 初始描述内容
 * @param initialConcepts    初始概念列表
 * @param initialCoverUrl    初始封面 URL
 * @param initialVideoUrl    初始视频 URL
 * @param initialDuration    初始视频时长
 * @param initialWidth       初始视频宽度
 * @param initialHeight      初始视频高度
 */
data class PublishContext(
    val videoUri: String?,
    val feedId: String?,
    val taskId: String?,
    val initialTitle: String?,
    val initialDescription: DescriptionEntity?,
    val initialConcepts: List<ConceptSimple>?,
    val initialCoverUrl: String?,
    val initialVideoUrl: String?,
    val initialDuration: Int?,
    val initialWidth: Int?,
    val initialHeight: Int?,
    val remixFeedId: String?
)
