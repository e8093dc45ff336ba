/*
 * Keeps the login token and user id as a StateFlow, stored in a DraftCache resolved lazily from
 * Koin. On first access, init starts an IO coroutine that loads the state. That coroutine either
 * migrates the legacy pair once, guarded by a stored flag, or reads the saved pair. saveLogin and
 * resetLoginState join that job first, so their writes cannot be overwritten by the startup load.
 */
package app.login2

import android.util.Log
import app.event.ImageCacheOwner
import app.event.LoginState
import app.legacy.LegacyPrefs
import app.media2.DraftCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import kotlin.LazyThreadSafetyMode

object LoginRepository: ImageCacheOwner, KoinComponent {
    private val storeLazy = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        GlobalContext.get().get<DraftCache>()
    }
    /**
     * This starts false in every process. It turns true only when this run copied a non-empty
     * legacy pair.
     */
    @JvmStatic
    var legacyMigrated = false
        private set // 旧数据是否迁移成功
    /**
     * The flow starts logged out until the background load publishes the stored values.
     */
    private val _loginState = MutableStateFlow(LoginState(token = "", userId = "", isLoggedIn = false))
    val loginState: StateFlow<LoginState> get() = _loginState

    /** 后台迁移任务，完成后置为 null */
    private var migrationJob: Job? = null

    init {
        migrationJob = CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            migrateLegacyLogin()
            migrationJob = null
        }
    }


    /** 首次运行时迁移旧版登录数据，否则从存储中加载登录状态 */
    suspend fun migrateLegacyLogin() {
        // first() takes the flag's current value once instead of collecting the flow.
        val flag = dataStore().getFlow("LOGIN_LEGACY_READ", false).first() // 一次性阅读证明
        if (!flag) {
            val legacyToken = LegacyPrefs.get("auth.token")
            val legacyUid   = LegacyPrefs.get("auth.userId")

            Log.d("LegacyLogin", "auth.token: ${if (legacyToken.isNullOrEmpty()) "<empty>" else "<hidden>"}")
            Log.d("LegacyLogin", "auth.userId: $legacyUid")

            val newPrefs = dataStore()
            // The flag is written before the legacy values are checked, so the legacy read happens
            // at most once even when the values are empty. In that case execution falls through to
            // the normal load.
            newPrefs.setFlag("LOGIN_LEGACY_READ")
            if (!legacyToken.isNullOrEmpty() && !legacyUid.isNullOrEmpty()) {
                // A successful migration publishes its state through persistLogin and returns
                // early, skipping the stored-key load below.
                this.persistLogin(legacyUid, legacyToken)
                legacyMigrated = true
                return
            }
        }

        val uid = dataStore().getFlow("LOGIN_USER_ID", "").first()
        val token = dataStore().getFlow("LOGIN_TOKEN", "").first()
        // Both values must be non-empty; uid "42" with an empty token gives isLoggedIn = false.
        val isLoggedIn = uid.isNotEmpty() && token.isNotEmpty()
        _loginState.value = LoginState(token = token, userId = uid, isLoggedIn = isLoggedIn)
    }

    suspend fun resetLoginState() {
        // 等待迁移完成
        migrationJob?.join()
        // Only the two login keys are removed. LOGIN_LEGACY_READ stays set, so legacy data is not
        // migrated again after logout.
        dataStore().remove("LOGIN_USER_ID")
        dataStore().remove("LOGIN_TOKEN")
        _loginState.value = LoginState(token = "", userId = "", isLoggedIn = false)
    }

    /** The current login state, under the name Java callers give it (app.coroutine.ConceptViewModel.isCreator). */
    fun currentUser(): LoginState = _loginState.value

    fun getLoginState(): LoginState {
        return _loginState.value
    }

    private fun dataStore() = storeLazy.value

    suspend fun saveLogin(uid : String, token : String) {

        // 等待迁移任务完成
        migrationJob?.join()

        persistLogin(uid, token)
    }

    private suspend fun persistLogin(uid : String, token : String) {
        dataStore().putString("LOGIN_USER_ID", uid)
        dataStore().putString("LOGIN_TOKEN",   token)
        // The state is copied from the previous value, so any LoginState fields besides these
        // three carry over.
        val preLoginState = _loginState.value
        val isLoggedIn = token.isNotEmpty() && uid.isNotEmpty()
        _loginState.value = preLoginState.copy(
            token = token,
            userId = uid,
            isLoggedIn = isLoggedIn
        )
    }

}
