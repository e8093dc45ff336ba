package app.login3

data class LoginVerifyCodeState(
    val phone: String,
    val codes: List<String>,           // 每个输入框的值
    val currentIndex: Int,             // 当前焦点
    val countdownSeconds: Int,         // 倒计时
    val canResend: Boolean,            // 是否可重发
    val isSendingCode: Boolean,        // 是否在发送验证码
    val isLoggingIn: Boolean,          // 是否在登录中
    val errorMessage: String?,         // 错误文案
    val requestId: String?,            // 验证码登录请求使用的 requestId
    val isLoginSuccess: Boolean        // 登录是否成功
) {
    /**
     * 是否可以触发登录
     * - 验证码为空 或 未获取到 requestId 的时候返回 false
     */
    fun isReadyToVerify(): Boolean {
        // An empty codes list passes all(), so readiness then depends only on requestId being
        // non-null.
        return codes.all { it.isNotEmpty() } && requestId != null
    }
}
