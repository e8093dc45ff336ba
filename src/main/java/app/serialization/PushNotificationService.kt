/*
 * Keeps this device's push registration id on the server for each account. An id reaches
 * uploadRegistrationId from JPush in registerForRemoteNotifications, or from the cached
 * "push.registrationId" value that initialize re-uploads on each login. uploadRegistrationId
 * compares the id with the last one stored for the current account. It skips the call when they
 * match; otherwise it POSTs a SaveDeviceRequest and stores the id only after success. Notification
 * permission results come back through the companion's permissionGrantedGlobal callback.
 */
package app.serialization

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import android.util.Log
import app.callback.PushCallback
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import app.config.NetworkService
import app.event.EventHandler
import app.login2.LoginRepository
import app.media2.DraftCache
import cn.jpush.android.api.JPushInterface
import com.evbevio.sharedapi.EmptyResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.component.inject

/**
 * 推送通知服务
 * 处理推送注册和 registrationId 上传
 *
 * 存储键值常量：
 * - "push.registrationId": 存储当前的 registrationId
 * - "push.lastUploaded.{account}": 存储指定账号最后上传的 registrationId
 */
class PushNotificationService(
    private val application: Application,
) : EventHandler, KoinComponent {
    /**
     * Runs on the main dispatcher. SupervisorJob keeps one failed child, such as an upload, from
     * cancelling the login collector or later launches.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val apiClient: NetworkService by inject()

    private val accountProvider: LoginRepository by inject()

    val storage: DraftCache by inject()

    companion object {
        var instance: PushCallback? = null

        /**
         * Receives the result of the notification permission request (request code 1001), which
         * MainActivity delivers once and then clears.
         */
        var permissionGrantedGlobal: ((Boolean) -> Unit)? = null

        /**
         * 启动时在后台调用：登录状态变为已登录时，把缓存的 registrationId 按新账号重新上传。
         */
        fun initialize(application: Application) {
            // Assumes the Koin EventHandler binding is this class; any other registered type makes
            // the cast throw.
            val service = GlobalContext.get().get<EventHandler>() as PushNotificationService
            service.scope.launch {
                // As SuspendActionLambda case 0: the id is synced only when the new state is a login.
                LoginRepository.loginState.collect { if (it.isLoggedIn) service.uploadCachedRegistrationId() }
            }
        }
    }

    /**
     * 读取本地缓存的 registrationId 并上传
     */
    suspend fun uploadCachedRegistrationId() {
        // first() reads the stored value once instead of following it, and a missing key gives the
        // "" default, which counts as blank.
        val cachedRegId = storage.getString("push.registrationId", "").first()
        if (cachedRegId.isBlank()) {
            Log.d("PushNotificationService", "📱 无缓存的 registrationId")
            return
        }
        uploadRegistrationId(cachedRegId)
    }


    /**
     * Asks for the notification permission where Android needs it asked (13 and later), as request
     * 1001: [onResult] gets the answer through MainActivity.onRequestPermissionsResult
     * ([permissionGrantedGlobal]); when nothing is asked it gets whether notifications are allowed.
     */
    fun requestNotificationPermission(activity: Activity, onResult: (Boolean) -> Unit) {
        val granted = NotificationManagerCompat.from(activity).areNotificationsEnabled()
        // Before API 33 there is no runtime permission to ask for, so the current enabled state is
        // returned at once. An already granted state also skips the dialog.
        if (granted || Build.VERSION.SDK_INT < 33) {
            onResult(granted)
            return
        }
        // Set before the request so the callback is ready when the result arrives. A second call
        // before then replaces the earlier pending callback.
        permissionGrantedGlobal = onResult
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1001)
    }

    /**
     * 注册推送通知
     */
    fun registerForRemoteNotifications() {
        Log.i("PushNotificationService", "📱 registerForRemoteNotifications")

        val registrationId =
            try {
                // A null id or a thrown error both become "", which sends control to the waiting
                // branch below.
                JPushInterface.getRegistrationID(application) ?: ""
            } catch (e: Exception) {
                Log.e("JPushManager", "获取 RegistrationID 失败", e)
                ""
            }
        if (!registrationId.isBlank()) {
            Log.i("PushNotificationService", "📱 当前 RegistrationID: $registrationId")
            scope.launch {
                uploadRegistrationId(registrationId)
            }
        } else {
            Log.i("PushNotificationService", "📱 RegistrationID 尚未获取，等待回调")
        }
    }

    /**
     * 上传 registrationId 到服务器
     *
     * @param registrationId 设备推送注册 ID
     */
    suspend fun uploadRegistrationId(registrationId: String) {
        if (registrationId.isBlank()) return

        val account = accountProvider.getLoginState().userId
        // For example, userId "42" gives "push.lastUploaded.42" and a blank userId gives
        // "push.lastUploaded.guest". Each account therefore keeps its own record, and switching
        // accounts uploads the id again.
        val storageKey = "push.lastUploaded." + (if (account.isBlank()) "guest" else account)

        // 检查是否已上传过
        val lastUploaded = storage.readString(storageKey)
        // Any other stored value, including none, lets the upload go ahead.
        if (lastUploaded == registrationId) {
            Log.d("PushNotificationService", "📱 registrationId 已上传过，跳过")
            return
        }

        Log.i("PushNotificationService", "📱 上传 registrationId 到服务器...")

        // 调用上传 API
        val appVersion =
            try {
                // Falls back to "1.0.0" both when versionName is null and when the package lookup
                // throws.
                application.packageManager.getPackageInfo(application.packageName, 0).versionName ?: "1.0.0"
            } catch (e: Exception) {
                "1.0.0"
            }
        val request =
            SaveDeviceRequest(
                deviceId = registrationId,
                version = appVersion,
            )

        // Only success or failure matters here, so the response body is read as EmptyResponse.
        val result = apiClient.execute(HttpRequest2(EmptyResponse.serializer(), HttpMethod2.POST, "/api/app/v1/push/save-device", body = request))

        if (result is ApiSuccess) {
            Log.i("PushNotificationService", "✅ registrationId 上传成功")
            // The id is recorded only after success, so a failure leaves the old value and the
            // next call tries again. The write is launched, so this function may return before it
            // finishes.
            scope.launch {
                storage.writeString(storageKey, registrationId)
            }
        } else if (result is FailureResult) {
            Log.w(
                "PushNotificationService",
                "❌ registrationId 上传失败: ${result.message}",
                result.error,
            )
        }
    }
}
