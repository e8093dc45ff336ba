/*
 * Serializable login request body that pairs a request id and a verification code with a phone
 * code and a phone number.
 */
package app.auth3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 登录请求。
 */
@Serializable
@SerialName("com.evbevio.login.apimodels.PhoneLoginRequest")
data class PhoneLoginRequest(
    val requestId: String,
    val verifyCode: String,
    val phoneCode: String,
    val phoneNumber: String,
) {
    /**
     * Fills phoneCode with "86" when the caller leaves it out.
     */
    constructor(
        requestId: String,
        verifyCode: String,
        phoneNumber: String,
    ) : this(requestId, verifyCode, "86", phoneNumber)
}
