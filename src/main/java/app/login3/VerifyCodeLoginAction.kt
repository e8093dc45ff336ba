/*
 * Runs a phone verification-code login and mirrors its progress and result in the store's state.
 * It first sets a loading state, then posts the joined code, phone and requestId through
 * sharedPrimary. On success it saves the uid and token, marks the login as successful and notifies
 * sharedSecondary. On failure it clears loading and sets an error message.
 */
package app.login3

import app.auth3.PhoneLoginData
import app.auth3.PhoneLoginRequest
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import app.config.NetworkError
import app.config.ServerError
import app.event.LoginMethod
import app.login2.LoginRepository

/**
 * initialState is a snapshot that supplies both the request body and the first state update; later
 * updates build on the store's current state.
 */
class VerifyCodeLoginAction(
    private val store: StateViewModel,
    private val initialState: LoginVerifyCodeState,
){
    suspend operator fun invoke() {
        store.setState {
            // This update is built from the snapshot rather than from the store's current state,
            // so any change made after construction is overwritten.
            initialState.copy(
                isLoggingIn = true,
                errorMessage = null
            )
        }

        // 提交验证码登录请求
        val response = store.sharedPrimary.execute(
            HttpRequest2(
                serializer = PhoneLoginData.serializer(),
                method = HttpMethod2.POST,
                path = "/api/app/v1/user/login/phone/verify_code",
                body = PhoneLoginRequest(
                    requestId = initialState.requestId.orEmpty(),
                    verifyCode = initialState.codes.joinToString(""),
                    phoneNumber = initialState.phone
                )
            )
        )

        when (response) {
            is ApiSuccess<PhoneLoginData> -> {
                val data = response.data
                // Null data or an isRegister that is not true counts as an existing user.
                val isNewUser = data?.isRegister == true

                // 登录成功：保存用户信息
                if (data != null) {
                   // Credentials are saved only when data is present, but success is still marked
                   // and the callback still fires when data is null.
                   LoginRepository.saveLogin(
                        uid = data.userId,
                        token = data.token
                    )
                }

                store.setState { it.copy(isLoggingIn = false, isLoginSuccess = true) }


                // 触发登录成功回调
                store.sharedSecondary.onLoginSuccess(isNewUser = isNewUser, loginType = LoginMethod.PHONE)
            }
            is FailureResult -> {
                val error = response.error
                val message = response.message
                // Network and server errors get fixed text, while other errors append the message;
                // for example, a message of "expired" gives "登录失败: expired".
                val errorMessage = when (error) {
                    is NetworkError -> "网络异常，请稍后重试"
                    is ServerError -> "服务器异常，请稍后重试"
                    else -> "登录失败: $message"
                }
                store.setState { it.copy(isLoggingIn = false, errorMessage = errorMessage) }
            }
        }
    }
}
