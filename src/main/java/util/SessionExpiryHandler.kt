package util

import android.util.Log
import app.compose.core.NavigationHelper
import app.config.ApiResponseError
import app.config.CodecException
import app.login2.LoginRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import suspending.SelectorTask

/**
 * NetworkService's response-code handler (ComposeSlotLambda kind 26 under the name the network
 * module uses): a 401 means the login expired, so the stored login is reset and the login flow
 * opens on the main thread (SelectorTask), and the call fails with "登录已过期，请重新登录". Other codes keep the
 * default error (null).
 */
class SessionExpiryHandler(private val sessionStore: LoginRepository) : (Int, String) -> CodecException? {
    override fun invoke(code: Int, msg: String): CodecException? {
        if (code != 401) return null
        Log.i("NetworkService", "\uD83D\uDCF1 收到 401，触发登录流程")
        // Launched without waiting, so the error is returned before the login page opens.
        CoroutineScope(Dispatchers.Main).launch(block = SelectorTask(sessionStore, NavigationHelper, GlobalContext.get().get(), null, 27))
        return ApiResponseError(code, "登录已过期，请重新登录")
    }
}
