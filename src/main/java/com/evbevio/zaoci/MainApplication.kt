/*
 * Sets up the application process: it gives the React Native host the autolinked packages plus the
 * app's own native packages, sets the new-architecture release level, and defers third-party SDK
 * start-up behind a consent gate. onCreate registers five post-consent tasks, then bootstraps the
 * consent initializer, and only afterwards loads React Native and notifies the Expo lifecycle
 * dispatcher. Each deferred task catches and logs its own failures, so an SDK error never escapes
 * into the initializer. Configuration changes are forwarded to the same dispatcher.
 */
package com.evbevio.zaoci

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.Log
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeApplicationEntryPoint.loadReactNative
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactNativeHost
import com.evbevio.zaoci.alinumberauth.AliNumberAuthPackage
import com.evbevio.zaoci.analytics.NativeAnalyticsModule
import com.evbevio.zaoci.analytics.NativeAnalyticsPackage
import com.evbevio.zaoci.bridge.RnLifecyclePackage
import com.evbevio.zaoci.bugly.BuglyPackage
import com.evbevio.zaoci.consent.ComplianceGatePackage
import com.evbevio.zaoci.consent.ConsentDeferredInitializer
import com.evbevio.zaoci.forceupdate.ForceUpdatePackage
import com.evbevio.zaoci.qqshare.QQSharePackage
import com.evbevio.zaoci.shiply.ShiplyRemoteConfigModule
import com.evbevio.zaoci.shiply.ShiplyRemoteConfigPackage
import com.evbevio.zaoci.solarengine.SolarEngineModule
import com.evbevio.zaoci.solarengine.SolarEnginePackage
import com.evbevio.zaoci.wechatshare.WeChatSharePackage
import com.tencent.bugly.library.Bugly
import com.tencent.bugly.library.BuglyBuilder
import com.tencent.bugly.library.BuglyLogLevel
import expo.modules.ApplicationLifecycleDispatcher
import expo.modules.ReactNativeHostWrapper
import pb.e_2
import pushsdk.JPushSdk
import pushsdk.UiPackage

class MainApplication : Application(), ReactApplication {

  /**
   * The default host is wrapped by ReactNativeHostWrapper, and reactHost below is built from this
   * same instance.
   */
  override val reactNativeHost: ReactNativeHost =
      ReactNativeHostWrapper(
          this,
          object : DefaultReactNativeHost(this) {
            override fun getJSMainModuleName(): String = ".expo/.virtual-metro-entry"

            // Returns false unconditionally, so developer support stays off in every build type.
            override fun getUseDeveloperSupport(): Boolean = false

            // Starts from the autolinked package list and appends the manually registered packages
            // after it.
            override fun getPackages(): List<ReactPackage> =
                PackageList(this).packages.apply {
                  add(AliNumberAuthPackage())
                  add(ComplianceGatePackage()) // 合规 Gate 模块
                  add(NativeAnalyticsPackage()) // 注册自定义 Analytics 原生模块
                  add(QQSharePackage()) // 原生分享
                  add(WeChatSharePackage()) // 原生分享
                  add(RnLifecyclePackage()) // 原生生命周期模块
                  add(BuglyPackage()) // 注册 Bugly 模块
                  add(SolarEnginePackage()) // 热云 SDK 原生模块
                  add(ShiplyRemoteConfigPackage()) // ShiplyRemoteConfig 原生模块
                  add(ForceUpdatePackage()) // Force update helper
                  add(UiPackage())
                }

            override val isNewArchEnabled: Boolean = true
          })

  /**
   * A getter, so createReactHost is called on each access rather than once.
   */
  override val reactHost: ReactHost
    get(): ReactHost = ReactNativeHostWrapper.createReactHost(applicationContext, reactNativeHost)

  override fun onCreate() {
    super.onCreate()
    // Looks up the level by the name STABLE; if valueOf throws for that name, the STABLE constant
    // is used directly, so both paths yield the same value.
    DefaultNewArchitectureEntryPoint.releaseLevel =
        try {
          e_2.valueOf("stable".uppercase())
        } catch (e: IllegalArgumentException) {
          e_2.STABLE
        }
    // 注册合规延迟初始化任务
    registerConsentTasks()
    // 启动合规延迟初始化器
    ConsentDeferredInitializer.bootstrap(this)
    loadReactNative(this)
    ApplicationLifecycleDispatcher.onApplicationCreate(this)
  }

  /**
   * 注册同意后初始化任务
   */
  private fun registerConsentTasks() {
    // All five tasks share the POST_CONSENT type and are registered under distinct string keys.
    val taskType = ConsentDeferredInitializer.TaskType.POST_CONSENT

    // Receives the Application from the initializer and hands it to JPushSdk.init;
    // JPushModule.initialize calls init again when JS asks for it.
    ConsentDeferredInitializer.register("jpush:init", taskType) { app ->
          try {
            JPushSdk.init(app)
          } catch (t: Throwable) {
            Log.e("JPush", "[ConsentDeferred] JPUSH 预初始化失败", t)
          }
        }

    // The app argument is ignored here; setupQuickTrackingPreInit passes this Application instead.
    ConsentDeferredInitializer.register("analytics:pre-init", taskType) { _ ->
          try {
            setupQuickTrackingPreInit()
          } catch (t: Throwable) {
            Log.e("Analytics", "[ConsentDeferred] QuickTracking & SensorsData 预初始化失败", t)
          }
        }

    ConsentDeferredInitializer.register("solar-engine:init", taskType) { app ->
          try {
            SolarEngineModule.initializeFromNative(app)
          } catch (t: Throwable) {
            Log.e("SolarEngine", "[ConsentDeferred] 热云 SDK 初始化失败", t)
          }
        }

    ConsentDeferredInitializer.register("bugly:init", taskType) { app ->
          try {
            setupBugly(app)
          } catch (t: Throwable) {
            Log.e("Bugly", "[ConsentDeferred] Bugly.init error", t)
          }
        }

    ConsentDeferredInitializer.register("shiply:remote-config:init", taskType) { app ->
          try {
            Log.i("ShiplyRemoteConfig", "[ConsentDeferred] 执行 ShiplyRemoteConfigModule.initializeFromNative")
            ShiplyRemoteConfigModule.initializeFromNative(app)
          } catch (t: Throwable) {
            Log.e("ShiplyRemoteConfig", "[ConsentDeferred] ShiplyRemoteConfigModule.initializeFromNative error", t)
          }
        }
  }

  private fun setupBugly(app: Context) {
    // Both values are trimmed, and a blank id or key skips Bugly with a warning.
    val appIdStr = "YOUR_BUGLY_APP_ID".trim()
    val appKeyStr = "YOUR_BUGLY_APP_KEY".trim()

    if (appIdStr.isEmpty() || appKeyStr.isEmpty()) {
      Log.w("Bugly", "[MainApplication] 未配置 Bugly AppID 或 AppKey，跳过初始化")
      return
    }
    try {
      // The builder gets server host type, version name, build number, device model, release type
      // and INFO log level before Bugly.init uses it; errors are logged here, so the outer task
      // catch never sees them.
      val buglyBuilder = BuglyBuilder(appIdStr, appKeyStr)
      buglyBuilder.setServerHostType("https://pro.bugly.qq.com")
      buglyBuilder.appVersion = "1.0.8"
      buglyBuilder.buildNumber = "1010"
      buglyBuilder.deviceModel = Build.MODEL
      buglyBuilder.appVersionType = "Release"
      buglyBuilder.logLevel = BuglyLogLevel.LEVEL_INFO

      Bugly.init(app, buglyBuilder)
    } catch (t: Throwable) {
      Log.e("Bugly", "[MainApplication] Bugly 初始化失败", t)
    }
  }

  private fun setupQuickTrackingPreInit() {
    NativeAnalyticsModule.startSDKsFromNative(this)
  }

  override fun attachBaseContext(base: Context) {
    super.attachBaseContext(base)
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    ApplicationLifecycleDispatcher.onConfigurationChanged(this, newConfig)
  }
}
