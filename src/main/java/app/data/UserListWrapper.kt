package app.data

import app.event.LoginState

/** The account store a feed reads its signed-in user from (FlowCollectorAdapter 3). */
interface UserListWrapper {
    fun currentAccount(): LoginState
}
