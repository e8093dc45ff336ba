package app.auth3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unlike PhoneLoginRequest, phoneCode has no default here; callers must always supply it.
 */
@Serializable
@SerialName("com.evbevio.login.apimodels.SendVerifyCodeRequest")
data class SendVerifyCodeRequest(
    val phoneCode: String,
    val phoneNumber: String,
)
