package app.auth3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 一键登录请求。
 */
@Serializable
@SerialName("com.evbevio.login.apimodels.OneClickLoginRequest")
data class OneClickLoginRequest(
    val accessToken: String,
)
