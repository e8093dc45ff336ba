package account

import androidx.lifecycle.ViewModel
import app.event.LoginState
import app.login2.LoginRepository

/** The state AccountViewModel reports while a user is signed in. */
data class LoggedInState(val userId: String)

/**
 * The account's view model as FlowEmitter 10 drives it: [stateHolder] reports LoggedInState while
 * LoginRepository has a signed-in user, and refreshAccount reads the repository again.
 */
class AccountViewModel : ViewModel() {
    val stateHolder = AccountStateHolder()

    fun refreshAccount(force: Boolean) {
        if (force || stateHolder.state == null) stateHolder.state = stateOf(LoginRepository.getLoginState())
    }

    private fun stateOf(login: LoginState): Any =
        if (login.isLoggedIn && login.userId.isNotBlank()) LoggedInState(login.userId) else login

    class AccountStateHolder {
        var state: Any? = null

        fun currentState(): Any? = state
    }
}
