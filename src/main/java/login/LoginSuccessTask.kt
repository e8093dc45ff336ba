package login

import android.util.Log
import app.event.LoginMethod
import app.login.LoginServiceImpl
import app.login.LoginToastAction
import app.login2.LoginRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The one-click login's success (runtime.u1_2 kind 4, launched on the service's scope): the login is
 * saved, the success toast shown, then the user is routed (onLoginSuccess) and the auth page closed.
 * LoginServiceCoroutine's variant 0 does the same for its caller; that file waits for other parts.
 */
class LoginSuccessTask(
    private val userId: String,
    private val token: String,
    private val service: LoginServiceImpl,
    private val isNewUser: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LoginRepository.saveLogin(userId, token)
        Log.i("LoginServiceImpl", "✅ 登录数据已保存")
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, LoginToastAction(service, null, 0) as suspend CoroutineScope.() -> Any?)
        service.onLoginSuccess(isNewUser, LoginMethod.ONE_CLICK)
        service.finishLogin()
    }
}
