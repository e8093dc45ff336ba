package app.draft

import ai.audit.DescriptionEntity
import com.evbevio.sharedapi.ConceptSimple
import com.evbevio.sharedapi.FeedContent

/**
 * 草稿项数据类
 */
data class DraftItem(
  val id: String,
  val title: String,
  val descriptionEntity: DescriptionEntity,
  val createdAt: Long,
  val state: DraftStatus,
  val concepts: List<ConceptSimple>,
  val remixFeedId: String,
  val source: String?,
  val remixVideo: FeedContent?,
  val remixVideoURL: String?,
  val failedErrorCode: Long?,
  val aspectRatio: String?
)
