package apimodels

import kotlinx.serialization.Serializable

/**
 * Image info for AI video task.
 */
@Serializable
public data class AiVideoImageInfo(
  /** Image address */
  public val imageUrl: String,
  /** Thumbnail URL */
  public val thumbnailUrl: String? = null,
  /** Review status */
  public val auditStatus: Int? = null,
  /** Review result description */
  public val auditStatusDesc: String? = null,
)
