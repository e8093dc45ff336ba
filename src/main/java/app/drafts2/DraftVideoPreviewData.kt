package app.drafts2

import com.evbevio.sharedapi.ConceptSimple
import com.evbevio.sharedapi.FeedContent
import ai.audit.DescriptionEntity

/**
 * 草稿预览数据类
 * 
 * @param id 草稿ID
 * @param title 标题
 * @param descriptionEntity 描述实体
 * @param videoURL 视频链接
 * @param coverURL 封面链接
 * @param duration 视频时长
 * @param width 视频宽度
 * @param height 视频高度
 * @param createdAt 创建时间
 * @param concepts 使用的概念列表
 * @param remixFeedId 混剪的feedId
 * @param source 草稿类型
 */
data class DraftVideoPreviewData(
    val id: String,
    val title: String,
    val descriptionEntity: DescriptionEntity,
    val videoURL: String?,
    val coverURL: String? = null,
    val duration: Int,
    val width: Int,
    val height: Int,
    val createdAt: Long,
    val concepts: List<ConceptSimple>,
    val remixFeedId: String,
    val source: String? = null,
    val remixVideo: FeedContent? = null,
    val remixVideoURL: String? = null,
)
