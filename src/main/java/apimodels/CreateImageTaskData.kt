/*
 * Serializable payload carrying only a task identifier string under a fixed serial name.
 */
package apimodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable()
@SerialName("com.evbevio.selroza.apimodels.CreateImageTaskData")
data class CreateImageTaskData(
    val taskId: String
)
