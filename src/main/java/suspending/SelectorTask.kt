package suspending

import android.content.Context
import app.compose.core.NavigationHelper
import app.login2.LoginRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Kind 27 (ComposeSlotLambda 26, on a 401): the login expired, so the stored login is reset and
 * the phone login page opens.
 */
class SelectorTask(
    private val sessionStore: LoginRepository,
    private val navigator: NavigationHelper,
    @Suppress("UNUSED_PARAMETER") context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sessionStore.resetLoginState()
        navigator.navigateTo("login/phone")
    }
}
