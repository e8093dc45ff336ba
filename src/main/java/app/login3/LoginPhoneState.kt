package app.login3

/**
 * 登录状态
 */
data class LoginPhoneState(
    val phoneNumber: String,
    val phoneError: String?,
    val isPrivacyChecked: Boolean,
    val showPrivacyAlert: Boolean
)
