/*
 * Serializable payload holding a single requestId under a fixed serial name.
 */
package app.auth3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.evbevio.login.apimodels.SendVerifyCodeData")
data class SendVerifyCodeData(
    val requestId: String,
)
