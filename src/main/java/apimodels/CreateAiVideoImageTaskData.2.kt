package apimodels

import kotlinx.serialization.Serializable

/**
 * Data for create AI video task response.
 */
@Serializable
public data class CreateAiVideoImageTaskData(
  /** Task id */
  public val taskId: String,
)
