package app.accountdata

import app.account.AccountService
import app.event.LoginState
import app.login2.LoginRepository
import kotlinx.coroutines.flow.Flow

/** The signed-in account as the home shell reads it, from the login repository. */
class AccountRepository(private val login: LoginRepository) : AccountService {
    /** The account as it is now. */
    fun snapshot(): LoginState = login.getLoginState()

    /** Every change of account, the current one first. */
    val updates: Flow<LoginState> get() = login.loginState
}
