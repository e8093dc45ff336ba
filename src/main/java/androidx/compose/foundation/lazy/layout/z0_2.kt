package androidx.compose.foundation.lazy.layout

import app.login3.LoginVerifyCodeState
import app.login3.StateViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The verify-code screen's resend countdown (R8 name z0_2), launched by SuspendWorker kind 21 once a
 * code was sent: it starts again at 60 s, counts down a second at a time and then allows a resend.
 */
class z0_2(private val viewModel: StateViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setState { it.copy(countdownSeconds = 60, canResend = false) }
        while ((viewModel.stateHolder.value as LoginVerifyCodeState).countdownSeconds > 0) {
            delay(1000L)
            viewModel.setState { it.copy(countdownSeconds = it.countdownSeconds - 1) }
        }
        viewModel.setState { it.copy(canResend = true) }
    }
}
