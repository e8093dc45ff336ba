/*
 * Sets up each process at start. Every process gets the environment prefs and the process check,
 * but only the main process goes on to Koin, crash reporting, login prewarm, monitoring, share
 * SDKs, route handlers and staged SDK init, in that order. onCreate first fills AppEnvironment and
 * then calls initApplication, which runs super.onCreate, records the instance and sets
 * isMainProcess. Everything after that depends on this flag, and the later by inject() lookups
 * depend on Koin having been started there. The method ends by running the Immediate-stage
 * callbacks, blocking on the startup coroutine and launching push setup in the background.
 */
package com.evbevio.zaoci

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Looper
import android.util.Log
import androidx.compose.runtime.v_2
import app.analytics.AnalyticsService
import app.config.ApiClientHolder
import app.context.ContextProvider
import app.coroutines.CoroutineLaunchers
import app.init.InitCallbacks
import app.init.InitStage
import app.launch.ComposeActivity
import app.launch.SdkInitializer
import app.lifecycle.SessionLifecycleCallbacks
import app.login.AliLoginManager
import app.media2.AppEnvironment
import app.media2.EventChannelHolder
import app.monitor.StartupMonitor
import app.monitor.appswitch.AppSwitchMonitor
import tracking.ActivityTracker
import app.monitor.config.MonitorConfig
import app.monitor.listener.AppSwitchListeners
import app.monitor.task.PrewarmTask
import app.serialization.PushNotificationService
import app.serialization.StartupCoroutine
import app.route.TaskCenterRouteHandler
import app.route.common.EventRouteHandler
import app.route.common.SimpleRouteHandler
import app.route2.RouteDispatcher
import app.share4.QqShareService
import app.share4.WechatShareService
import app.ui.event.UiEventSender
import app.video2.VideoRouteHandler
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.tencent.bugly.library.Bugly
import com.tencent.bugly.library.BuglyBuilder
import com.tencent.bugly.library.BuglyLogLevel
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.auth.AuthShareClient
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

/**
 * 应用入口 Application
 */
open class Video3Application : Application(), ContextProvider {

    companion object {
        private const val TAG = "Video3App"
        /**
         * This is set in initApplication, and appContext throws a NullPointerException if it is
         * read before then.
         */
        var instance: Video3Application? = null
            private set
        /**
         * It stays true until initApplication compares the process name with the package name.
         */
        var isMainProcess: Boolean = true
            private set
        val appContext: Context get() = instance!!
    }

    fun initApplication() {
        // Application.onCreate runs here rather than at the top of onCreate, so it comes after the
        // AppEnvironment setup.
        super.onCreate()
        instance = this
        // 检测是否为主进程
        val processNameShare = Application.getProcessName()
        // Secondary processes have names such as "com.evbevio.zaoci:push", which differ from
        // packageName.
        isMainProcess = (processNameShare == packageName)

        if (!isMainProcess) {
            Log.d("BaseApplication", "⚠️ 非主进程，跳过完整初始化")
            return
        }

        // Koin is started only in the main process, and the injections in onCreate would fail
        // without it.
        startKoin(SdkInitializer(this, 0))
    }

    /**
     * GlobalContext.get throws IllegalStateException if Koin was never started, as in a secondary
     * process.
     */
    override fun getContext(): Koin = GlobalContext.get()

    override fun onCreate() {
        // 初始化 App 环境（必须在其他初始化之前）
        AppEnvironment.prefs = getSharedPreferences("app_environment_prefs", Context.MODE_PRIVATE)
        AppEnvironment.initialized = true

        initApplication()

        // 非主进程只需要最基本的初始化，不初始化 SDK
        if (!isMainProcess) {
            Log.d(TAG, "⚠️ 非主进程，跳过 SDK 初始化")
            return
        }

        Log.d(TAG, "✅ 主进程，准备 SDK 初始化")

        // 初始化 Bugly 异常监控
        val buglyAppId = "YOUR_BUGLY_APP_ID".trim()
        val buglyAppKey = "YOUR_BUGLY_APP_KEY".trim()
        // Bugly is skipped when the id or key is blank after trimming. An init failure is logged
        // and not rethrown, so startup continues.
        if (buglyAppId.isEmpty() || buglyAppKey.isEmpty()) {
            Log.w("Bugly", "[BuglyInitializer] 未配置 Bugly AppID 或 AppKey，跳过初始化")
        } else {
            runCatching {
                val builder = BuglyBuilder(buglyAppId, buglyAppKey)
                builder.setServerHostType("https://pro.bugly.qq.com")
                builder.appVersion = "1.1.4"
                builder.buildNumber = "1104"
                builder.deviceModel = Build.MODEL
                builder.appVersionType = "Release"
                builder.logLevel = BuglyLogLevel.LEVEL_INFO
                Bugly.init(applicationContext, builder)
            }.exceptionOrNull()?.let { e ->
                Log.e("Bugly", "[BuglyInitializer] Bugly 初始化失败", e)
            }
        }

        // 预热阿里云一键登录页
        val onPrewarmResult: (Boolean, String) -> Unit = { success, message ->
            Log.d("AliLoginManager", "预热结果: success=$success, msg=$message")
        }
        // The manager is initialized only once. If authHelper is still null afterwards, the
        // failure goes through the same logging callback and prewarm is skipped.
        if (!AliLoginManager.isInitialized) {
            AliLoginManager.init()
        }
        val authHelper: PhoneNumberAuthHelper? = AliLoginManager.authHelper
        if (authHelper == null) {
            onPrewarmResult(false, "SDK not initialized")
        } else {
            // The arguments 2 and 5000 are passed to the SDK as they stand, and either prewarm
            // outcome is only logged.
            authHelper.checkEnvAvailable(2)
            Log.d("AliLoginManager", "✅ AliLoginManager: 开始预热")
            authHelper.accelerateLoginPage(5000, object : PreLoginResultListener {
                override fun onTokenSuccess(vendor: String) {
                    onPrewarmResult(true, vendor)
                }

                override fun onTokenFailed(vendor: String, ret: String) {
                    onPrewarmResult(false, ret)
                }
            })
        }

        // 预初始化 Analytics SDK
        try {
            // The delegate resolves on first access inside the try, so a missing Koin definition
            // is caught and logged instead of ending startup.
            val instance: AnalyticsService by inject()
            (instance as? AnalyticsService)?.preInitQtSdk()
        } catch (e: Exception) {
            Log.e(TAG, "预初始化 Analytics SDK 失败", e)
        }

        // 初始化启动与前后台切换监测（仅主线程首次生效）
        val monitorConfig = MonitorConfig()
        // With the config disabled, the prewarm thread below never starts, but the lifecycle
        // callbacks are still registered.
        monitorConfig.enabled = false
        StartupMonitor.config = monitorConfig
        // The value -1 marks an unset start time. This guard, together with the main-thread check,
        // means the callbacks and listener are registered once, and only from the main thread. On
        // any other thread this whole block is skipped.
        if (StartupMonitor.startTime == -1L) {
            if (Looper.getMainLooper().thread == Thread.currentThread()) {
                val appContext = applicationContext
                StartupMonitor.startTime = System.currentTimeMillis()
                if (StartupMonitor.config.enabled && !StartupMonitor.prewarmStarted) {
                    StartupMonitor.prewarmStarted = true
                    Thread(PrewarmTask(appContext, 0)).start()
                }
                registerActivityLifecycleCallbacks(AppSwitchMonitor.lifecycleCallbacks)
                registerActivityLifecycleCallbacks(ActivityTracker.callbacks)
                // The OceanEngine SDK's session tracker counts started activities from the first one on;
                // its events go out only once the SDK has started (after consent).
                registerActivityLifecycleCallbacks(SessionLifecycleCallbacks())
                AppSwitchMonitor.addListener(AppSwitchListeners.DEFAULT)
                AppSwitchMonitor.startTime = System.currentTimeMillis()
                AppSwitchMonitor.prefs = getSharedPreferences("sp_name_app_switch_event", Context.MODE_PRIVATE)
            }
        }

        // 初始化微信 SDK
        val wechatService = WechatShareService.INSTANCE
        wechatService.context = applicationContext
        // The API is created with signature checking enabled and registered under the same app id
        // before it is stored on the service.
        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(applicationContext, "YOUR_WECHAT_APP_ID", true)
        iwxapi.registerApp("YOUR_WECHAT_APP_ID")
        wechatService.wxApi = iwxapi
        Log.d("WechatShareService", "微信 SDK 初始化完成, appId=YOUR_WECHAT_APP_ID")

        // 初始化 QQ SDK
        val qqShareService = QqShareService.INSTANCE
        qqShareService.context = applicationContext
        // For example, "com.evbevio.zaoci.fileprovider".
        val authorities = packageName + ".fileprovider"
        // The client (the SDK's Tencent) keeps the authorities where getAuthorities reads them.
        qqShareService.qqApi = AuthShareClient.createInstance2(applicationContext)?.also { it.secondary = authorities }
        try {
            AuthShareClient.setPermissionGranted()
        } catch (e: Throwable) {
            Log.w("QQShareService", "Tencent.setIsPermissionGranted 调用失败", e)
        }
        val resultListeners = ComposeActivity.listeners
        // The contains check keeps the service from being added to the shared listener list twice.
        if (!resultListeners.contains(qqShareService)) {
            resultListeners.add(qqShareService)
        }
        Log.d("QQShareService", "QQ SDK 初始化完成, appId=YOUR_QQ_APP_ID")

        // 注册路由处理器
        val eventChannel: EventChannelHolder by inject()
        val apiClient: ApiClientHolder by inject()
        val uiEventSender: UiEventSender by inject()
        val eventRouteHandler = EventRouteHandler(eventChannel)
        // Handlers are appended in the order listed. The five SimpleRouteHandler instances differ
        // only in their int argument. Passing eventChannel and the other delegates to the
        // constructors resolves them from Koin at that point.
        val routeHandlers = RouteDispatcher.routeHandlers
        routeHandlers.add(eventRouteHandler)
        routeHandlers.add(SimpleRouteHandler(0))
        routeHandlers.add(TaskCenterRouteHandler())
        routeHandlers.add(SimpleRouteHandler(2))
        routeHandlers.add(VideoRouteHandler(apiClient, uiEventSender))
        routeHandlers.add(SimpleRouteHandler(4))
        routeHandlers.add(SimpleRouteHandler(3))
        routeHandlers.add(SimpleRouteHandler(1))

        v_2.a = 1

        // ========== 核心初始化：分层注册 ==========
        InitCallbacks.registerCallback("OceanEngine", SdkInitializer(this, 1))
        InitCallbacks.registerCallback("Analytics", SdkInitializer(this, 2))
        InitCallbacks.registerCallback("JPush", SdkInitializer(this, 3))

        /**
         * 初始化SDK（按优先级分层执行）
         */
        InitCallbacks.runCallbacks(this, InitStage.Immediate)

        // 启动协程：迁移旧版登录、同步隐私协议状态（已同意时执行 AfterAgree）。它在首个 Activity 之前
        // 跑完，因为首页按协议状态选择起始路由。
        runBlocking { StartupCoroutine(this@Video3Application).invoke() }

        // Push setup starts only after the blocking startup coroutine has finished, and it runs
        // off the main thread.
        CoroutineLaunchers.launchBackground {
            PushNotificationService.initialize(this@Video3Application)
        }
    }
}
