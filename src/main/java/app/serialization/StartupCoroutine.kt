package app.serialization

import android.app.Application
import android.util.Log
import app.init.InitCallbacks
import app.init.InitStage
import app.login2.LoginRepository
import app.privacy.PrivacyAgreementManager
import com.evbevio.zaoci.Video3Application
import services.ServiceInitializer

/**
 * The start coroutine of [Video3Application] (SuspendActionLambda case 9): moves a login kept by
 * the earlier app version, loads the privacy-agreement state (a migrated login counts as agreed)
 * and runs the AfterAgree start tasks when the user has agreed.
 */
class StartupCoroutine(private val app: Video3Application) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // The lazy runs its initializer once, so both reads below share one instance.
        val loginRepository = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceInitializer(app, 0))
        (loginRepository.value as LoginRepository).migrateLegacyLogin()
        PrivacyAgreementManager.syncAgreement((loginRepository.value as LoginRepository).legacyMigrated)
        // After-agree callbacks run here only if agreement is already granted.
        if (PrivacyAgreementManager.agreedState.value) {
            InitCallbacks.runCallbacks(Video3Application.appContext as Application, InitStage.AfterAgree)
        }
        return try {
            lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceInitializer(app, 1)).value
            Unit
        } catch (e: Exception) {
            Log.e("Video3App", "MessageUnreadCountManager 初始化失败", e)
        }
    }
}
