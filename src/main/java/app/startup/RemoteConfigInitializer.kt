/*
 * Builds a GarlaRiaManager for the application context at construction and exposes it as client,
 * or null if any step inside the outer runCatching throws. It first initializes MMKV, then derives
 * a device id, version name and debug flag for the setting. It then requests a full fetch from the
 * engine and emits RemoteConfigEvents.initialized, which ForceUpdateChecker collects to re-check
 * its flag.
 */
package app.startup

import app.holder.TaggedHolder as b_2
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.provider.Settings
import android.util.Log
import com.tencent.bugly.library.Bugly
import com.tencent.mmkv.MMKV
import ll.c_2
import app.platform.PlatformHelper as a_2
import garlaria.core.GarlaRiaManager
import garlaria.core.GarlaRiaSetting
import garlaria.core.SettingBuilder
import q2.m_2

class RemoteConfigInitializer(context: Context) {

    /**
     * Null when manager setup failed; readers have to handle that, as ForceUpdateChecker does with
     * its safe call.
     */
    val client: GarlaRiaManager?

    init {
        // The application context, not the caller's context, is what MMKV and GarlaRiaManager
        // receive, so passing an Activity here does not hand that Activity on.
        val appContext = context.applicationContext
        client = runCatching {
            // 预初始化 MMKV，失败只记录日志
            runCatching { MMKV.initialize(appContext) }
                .onFailure { Log.e("ShiplyRemoteConfig", "[Shiply] MMKV.initialize 失败", it) }

            // 优先用 Bugly uniqueId 作为设备标识
            val stableDeviceId: String = runCatching { Bugly.getUniqueId() }
                .getOrNull()
                ?.trim()
                ?.takeIf { it.isNotEmpty() }
                ?: runCatching { Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID) }
                    .getOrNull()
                    ?.takeIf { it.isNotBlank() }  // 兜底 ANDROID_ID
                ?: "unknown_android_id_${Build.VERSION.SDK_INT}"
            // versionName can be null and a failed lookup also gives null; orEmpty turns both into
            // an empty string.
            val appVersionName: String = runCatching {
                appContext.packageManager
                    .getPackageInfo(appContext.packageName, 0)
                    .versionName
            }.getOrNull().orEmpty()
            // True when the application's FLAG_DEBUGGABLE bit is set.
            val isDebugBuild: Boolean =
                (appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

            val settingBuilder = SettingBuilder("YOUR_SHIPLY_APP_ID", "")
            settingBuilder.extras["appKey"] = "YOUR_SHIPLY_APP_KEY"
            settingBuilder.isDebug = isDebugBuild
            val garlaRiaSetting = GarlaRiaSetting(settingBuilder)
            garlaRiaSetting.hostAppVersion = appVersionName
            // The same device id serves as both userId and uuid.
            garlaRiaSetting.userId = stableDeviceId
            garlaRiaSetting.uuid = stableDeviceId

            GarlaRiaManager(
                appContext,
                garlaRiaSetting,
                b_2(
                    a_2(appContext, 0.toShort()),
                    c_2(17),
                    m_2(2),
                    c_2(18)
                )
            ).also { m ->
                // 主动触发一次全量拉取
                m.engine?.requestFull(5, 4)
                // Reached only when the manager was built, because a throw earlier inside the
                // outer runCatching skips this also block.
                RemoteConfigEvents.initialized.tryEmit(Unit)
                Log.i("ShiplyRemoteConfig", "[Shiply] GarlaRia 初始化完成并触发一次全量拉取")
            }
        }.onFailure { t ->
            Log.e("ShiplyRemoteConfig", "[Shiply] GarlaRia 初始化失败", t)
        }.getOrNull()
    }
}
