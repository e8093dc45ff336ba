package app.auth3

import kotlinx.serialization.Serializable

@Serializable
data class SendVerifyCodeRequest(val phoneCode: String, val phoneNumber: String) {
    /**
     * The secondary constructor defaults phoneCode to "86".
     */
    constructor(phoneNumber: String) : this("86", phoneNumber)

    // 用于 kotlinx.serialization 序列化
    companion object
}
