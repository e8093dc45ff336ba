/*
 * Navigates to the forced-update page once when the remote flag android_require_update is true and
 * an activity is available. The check runs once at construction and again on each
 * RemoteConfigEvents.initialized emission. forceUpdateShown turns every later check into a no-op
 * once navigation has been scheduled.
 */
package app.startup

import android.os.Handler
import android.os.Looper
import app.compose.core.NavigationHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 强制更新需求的检查器
 */
class ForceUpdateChecker(val remoteConfig: RemoteConfigInitializer) {

    /**
     * Set only when navigation is scheduled, so a true flag seen while no activity exists leaves
     * later checks free to retry.
     */
    var forceUpdateShown = false

    init {
        // 监听远端配置初始化事件，自动触发一次检查（受 forceUpdateShown 幂等保护）
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).launch {
            RemoteConfigEvents.initialized.collect { checkForceUpdate() }
        }
        checkForceUpdate()
    }

    fun checkForceUpdate() {
        if (forceUpdateShown) return

        val manager = remoteConfig.client
        val requireUpdate = manager?.let {
            // A null client, a lookup that throws or a missing value all count as false, so config
            // problems leave the app running without the page.
            runCatching { it.getDataManager().getData(2, "android_require_update") }
                .getOrNull()
                ?.boolValue == true
        } ?: false

        if (requireUpdate) {
            val activity = NavigationHelper.activityInstance?.get()
            if (activity != null) {
                forceUpdateShown = true
                val showForceUpdate = { activity.navigate("main/force_update") }
                // 页面跳转必须在主线程执行
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    showForceUpdate()
                } else {
                    Handler(Looper.getMainLooper()).post { showForceUpdate() }
                }
            }
        }
    }
}
