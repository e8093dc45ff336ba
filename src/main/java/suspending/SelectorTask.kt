package suspending

import android.content.Context
import app.compose.core.NavigationHelper
import app.launch.ComposeActivity
import app.login.LoginServiceImpl
import app.login2.LoginRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import org.koin.core.context.GlobalContext

/**
 * Kind 27 (ComposeSlotLambda 26, on a 401): the login expired, so the stored login is reset and
 * the login flow opens: the one-click page over the shown activity (LoginServiceImpl.showLoginPage),
 * which falls back to the phone login.
 */
class SelectorTask(
    private val sessionStore: LoginRepository,
    @Suppress("UNUSED_PARAMETER") navigator: NavigationHelper,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sessionStore.resetLoginState()
        GlobalContext.get().get<LoginServiceImpl>().showLoginPage(ComposeActivity.currentInstance ?: context)
    }
}
