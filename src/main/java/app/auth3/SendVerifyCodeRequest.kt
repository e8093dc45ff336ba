package app.auth3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The primary constructor takes phoneCode; the one-argument constructor sends "86".
 */
@Serializable
@SerialName("com.evbevio.login.apimodels.SendVerifyCodeRequest")
data class SendVerifyCodeRequest(
    val phoneCode: String,
    val phoneNumber: String,
) {
    /**
     * The secondary constructor defaults phoneCode to "86".
     */
    constructor(phoneNumber: String) : this("86", phoneNumber)
}
