/*
 * Resolves the login repository and analytics service lazily through Koin and forwards login state
 * to QtTrackAgent and SensorsDataAPI. At construction it sends the repository's current login
 * state through loginStateChanged, then launches AnalyticsCoroutine variant 1 in viewModelScope to
 * follow later changes. stateFlow is a plain Boolean that is exposed read-only as state.
 */
package app.feed

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsService
import app.login2.LoginRepository
import app.event.LoginState
import com.quick.qt.analytics.QtTrackAgent
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * ViewModel som koordinerer innloggingsdata og analyserapportering.
 */
public class AnalyticsViewModel : ViewModel(), KoinComponent {

    /**
     * SYNCHRONIZED runs the Koin lookup at most once, even under concurrent first reads; init
     * reads it, so it resolves at construction.
     */
    public val settingsLazy: Lazy<LoginRepository> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<LoginRepository>()
    }

    /**
     * Lat tilgang til analysetjenesten.
     */
    public val trackerLazy: Lazy<AnalyticsService> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AnalyticsService>()
    }

    public val stateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    public val state: StateFlow<Boolean> = stateFlow.asStateFlow()

    public var job: Job? = null

    init {
        // Koble til tilstanden i det øyeblikket ViewModel opprettes
        val initialState = settingsLazy.value.getLoginState()
        loginStateChanged(initialState)
        // It is launched after the synchronous call above, so the current state is reported before
        // later states are collected.
        viewModelScope.launch(block = AnalyticsCoroutine(this, 1))
    }

    /**
     * Rydder opp ressurser når ViewModel fjernes.
     */
    public override fun onCleared() {
        job?.cancel(null)
    }

    /**
     * Håndterer endringer i autentiseringstilstanden for Qt- og Sensors-rapportering.
     */
    public fun loginStateChanged(loginState: LoginState) {
        // A logged-in state with a blank userId takes the sign-off branch, so this method passes
        // only a non-blank id to the SDKs.
        if (loginState.isLoggedIn && !loginState.userId.isBlank()) {
            // Sørger for at analysetjenesten er opprettet
            trackerLazy.value
            val userId: String = loginState.userId
            // While the static AnalyticsService.sdkReady is false the SDK calls are skipped, and
            // nothing here keeps the state for later.
            if (!userId.isBlank() && AnalyticsService.sdkReady) {
                // Any Throwable from either SDK is logged and swallowed, so a tracking failure
                // never propagates to the caller or to init.
                try {
                    QtTrackAgent.onProfileSignIn(userId)
                    val api: SensorsDataAPI? = SensorsDataAPI.sharedInstance()
                    if (api != null) {
                        api.login(userId)
                    }
                } catch (e: Throwable) {
                    Log.e("AnalyticsService", "[AnalyticsService] \u8bbe\u7f6e\u7528\u6237 ID \u5931\u8d25", e)
                }
            }
        } else {
            trackerLazy.value
            if (AnalyticsService.sdkReady) {
                try {
                    QtTrackAgent.onProfileSignOff()
                    val api: SensorsDataAPI? = SensorsDataAPI.sharedInstance()
                    if (api != null) {
                        api.logout()
                    }
                } catch (e: Throwable) {
                    Log.e("AnalyticsService", "[AnalyticsService] \u6e05\u9664\u7528\u6237 ID \u5931\u8d25", e)
                }
            }
        }
    }
}
