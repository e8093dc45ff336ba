/*
 * Request body naming a task by taskId; every other field is optional and defaults to null.
 */
package apimodels4

import kotlinx.serialization.Serializable

@Serializable
data class PublishAiRequest(
    val taskId: String,
    val desc: String? = null,
    val related: PublishRelated? = null,
    val claimType: Int? = null,
    val youngClaimType: Int? = null
)
