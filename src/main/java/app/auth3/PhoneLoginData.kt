package app.auth3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 登录操作返回类。
 */
@Serializable
@SerialName("com.evbevio.login.apimodels.PhoneLoginData")
data class PhoneLoginData(
    val token: String,
    val userId: String,
    val isRegister: Boolean? = null,
)
