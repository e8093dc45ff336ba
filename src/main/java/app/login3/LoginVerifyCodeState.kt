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

    companion object {
        /**
         * copy in its compiled default-argument form: bit n of mask keeps the state's own value of
         * property n (phone is 0, isLoginSuccess 9), so phone and isLoginSuccess are always kept.
         */
        @JvmStatic
        fun copy(
            state: LoginVerifyCodeState, codes: List<String>?, currentIndex: Int, countdownSeconds: Int,
            canResend: Boolean, isSendingCode: Boolean, isLoggingIn: Boolean, errorMessage: String?,
            requestId: String?, mask: Int,
        ): LoginVerifyCodeState = state.copy(
            codes = if (mask and 2 != 0) state.codes else codes!!,
            currentIndex = if (mask and 4 != 0) state.currentIndex else currentIndex,
            countdownSeconds = if (mask and 8 != 0) state.countdownSeconds else countdownSeconds,
            canResend = if (mask and 16 != 0) state.canResend else canResend,
            isSendingCode = if (mask and 32 != 0) state.isSendingCode else isSendingCode,
            isLoggingIn = if (mask and 64 != 0) state.isLoggingIn else isLoggingIn,
            errorMessage = if (mask and 128 != 0) state.errorMessage else errorMessage,
            requestId = if (mask and 256 != 0) state.requestId else requestId,
        )
    }
}
