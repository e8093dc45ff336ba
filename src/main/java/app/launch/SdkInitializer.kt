/*
 * Provides the startup callbacks of Video3Application as one function type, and the kind field
 * picks the work done on each invoke. Kind 0 receives a KoinApplication and builds the dependency
 * container. It loads the Android context module, swaps in a level logger, forbids overrides and
 * loads nine definition modules, timing the load when the logger allows INFO. Every other kind
 * receives the Application. Kind 1 sends the launch event once on a new thread. Kind 2 starts the
 * analytics SDKs behind their own done flags. Any other value starts JPush and then registers the
 * push service, which is read from the container kind 0 built.
 */
package app.launch

import app.concept5.RecommendRepository
import android.app.Application
import android.util.Log
import androidx.compose.foundation.lazy.layout.i0_2
import app.analytics.AnalyticsService
import app.analytics2.SolarAnalytics
import app.analytics2.SolarCallbacks
import app.common.RuntimeHelpers
import app.di.base.BaseDefinitions
import app.di.component.ComponentDefinitions
import app.di.context.ContextDeclaration
import app.di.log.LevelLogger
import app.di.log.LogLevel
import app.di.module.DiModule
import app.di.registry.InstanceRegistry
import app.di.repository.RepositoryDefinitions
import app.di.scope.ScopeRegistry
import app.di.service.ServiceDefinitions
import app.di.spec.ModuleSpec
import app.di.start.DiApplication
import app.di.usecase.UseCaseDefinitions
import app.di.viewmodel.ViewModelDefinitions
import app.event.EventHandler
import feature.flags.FeatureToggle
import app.feed3.FeedUtils
import app.media.picker.FeedLoader
import app.ocean.LaunchEventTask
import app.serialization.PushNotificationService
import app.share.panel.SharePanelViewModel
import app.share5.ShareController
import share.ShareHelper
import app.draft.PublishServiceImpl
import app.upload.UploadService
import credential.CredentialProvider
import credential.StsCredentialProvider
import app.login.LoginServiceImpl
import app.player.session.PlayerCoordinator
import app.home.ui.PageTracker
import app.route2.DialogManager
import app.selroza.service.SelroZaServiceImpl
import app.share.ShareService
import app.onboarding.ImageRepository
import app.onboarding.ImageTaskService
import app.startup.RemoteConfigInitializer
import app.startup.ForceUpdateChecker
import app.config.ApiClientHolder
import app.profile.FeedActionHandler
import app.toggle.ToggleRepository
import org.koin.core.qualifier.named
import app.definition.BeanSpec
import app.factory.SingletonFactory
import app.registry.ScopeRoot
import app.ui.lambdas.SwitchLambda
import app.services.ServiceProvider
import cn.jpush.android.api.JPushInterface
import com.evbevio.zaoci.Video3Application
import com.quick.qt.commonsdk.QtConfigure
import com.reyun.solar.engine.SolarEngineConfig
import com.reyun.solar.engine.SolarEngineManager
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.DurationUnit
import org.koin.core.KoinApplication
import org.koin.core.module.dsl.viewModelOf
import kotlin.time.TimeSource

/**
 * Video3Application 启动阶段使用的初始化回调，按 [kind] 分派：
 *   0 — 依赖注入容器配置与模块加载
 *   1 — OceanEngine 启动事件上报
 *   2 — 分析 SDK（QT、SensorsData、热云）初始化
 *   其他 — 极光推送初始化并通知推送服务
 */
class SdkInitializer(
    @JvmField val application: Video3Application,
    @JvmField val kind: Int,
) : (Any?) -> Unit {

    /**
     * The argument's type must match the kind, or the cast throws ClassCastException. For kinds
     * other than 0, the cast only checks the type, and the methods use the application field
     * instead.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> declareKoinModules(DiApplication(arg as KoinApplication))
            1 -> {
                arg as Application
                submitOceanEngineEvent()
            }
            2 -> {
                arg as Application
                initializeAnalytics()
            }
            else -> {
                arg as Application
                initJPush()
                handlePushIntent()
            }
        }
    }

    /**
     * 声明 Android Context、设置日志级别并加载各依赖模块。
     */
    private fun declareKoinModules(koinApplication: DiApplication) {
        val container = koinApplication.container
        val logger = container.logger as i0_2
        // The init message is logged only when the current logger's level compares at or below
        // INFO.
        if ((logger.b as LogLevel) <= LogLevel.INFO) {
            val infoLogger = container.logger as i0_2
            infoLogger.q(LogLevel.INFO, "[init] declare Android Context")
        }
        // The context module is loaded on its own with overrides allowed. This happens before the
        // logger is replaced and before allowOverride is turned off.
        val contextDeclaration = ContextDeclaration(application, 1)
        val contextModule = DiModule()
        contextDeclaration.invoke(contextModule)
        container.loadModules(FeedUtils.wrapInList(contextModule), true)
        // The level follows the feature toggle: DEBUG when enabled, INFO otherwise. The new
        // LevelLogger replaces the container's logger, so every later level check reads this
        // value.
        val level = if (FeatureToggle.isEnabled()) LogLevel.DEBUG else LogLevel.INFO
        val appLogger: i0_2 = LevelLogger(1)
        appLogger.b = level
        container.logger = appLogger
        // The nine modules below are therefore loaded with allowOverride false.
        koinApplication.allowOverride = false
        // Each ModuleSpec index maps to exactly one module in the when below, so the list order 6,
        // 1, 2, 3, 5, 7, 0, 4, 8 is the load order. For example, the first entry builds
        // ViewModelDefinitions(17), and the last reaches the else branch and builds
        // ViewModelDefinitions(22).
        val modules = listOf(
            ModuleSpec(6),
            ModuleSpec(1),
            ModuleSpec(2),
            ModuleSpec(3),
            ModuleSpec(5),
            ModuleSpec(7),
            ModuleSpec(0),
            ModuleSpec(4),
            ModuleSpec(8),
        ).map { spec ->
            when (spec.index) {
                0 -> DiModule().also { BaseDefinitions(10).invoke(it) }
                1 -> DiModule().also { ServiceDefinitions(0).invoke(it) }
                2 -> DiModule().also { RepositoryDefinitions(22).invoke(it) }
                3 -> DiModule().also { UseCaseDefinitions(6).invoke(it) }
                // Besides ComponentDefinitions(16), this module holds the definitions declared
                // inline. Each get() inside them is resolved by the container when that definition
                // is created.
                4 -> DiModule().also {
                    ComponentDefinitions(16).invoke(it)
                    // The share panel's controller (one for the app: callers publish the panel the
                    // panel's view model shows) and that view model; both join with the root.
                    it.module.single { ShareController() }
                    it.module.single { ShareHelper(get()) }
                    it.module.viewModelOf(::SharePanelViewModel)
                    // The services that join with the root, too (publish, player pool, remote config, concepts).
                    it.declare(SingletonFactory(BeanSpec(ScopeRoot.rootQualifier, PublishServiceImpl::class, null, SwitchLambda(8, 0))))
                    // Uploads (the publish page, reports, the concept form), with each upload's STS credential from the backend.
                    it.module.single<CredentialProvider> { StsCredentialProvider(get()) }
                    it.module.single { UploadService(get(), get()) }
                    it.declare(SingletonFactory(BeanSpec(ScopeRoot.rootQualifier, PlayerCoordinator::class, null, SwitchLambda(12, 0))))
                    // The home's page tracker (tabs, load states) and dialog holder, which the home tabs' feed pages resolve.
                    it.module.single { PageTracker() }
                    it.module.single { DialogManager() }
                    it.module.single { RemoteConfigInitializer(get()) }
                    // The force-update check over the remote config (the home screen starts it).
                    it.module.single { ForceUpdateChecker(get()) }
                    it.module.single { SelroZaServiceImpl(get(), get()) }
                    // The onboarding result page's services (OnboardingViewModel): the image task poller and the album upload.
                    it.module.single { ShareService(5) }
                    it.module.single { ImageTaskService(get()) }
                    it.module.single { ImageRepository(get()) }
                    // The @concept picker's recommended concepts (concept5.ProfileViewModel, KoinServiceProvider 21), kept 5 minutes.
                    it.module.single { RecommendRepository(get()) }
                    // The feeds' like toggles (MyFeedListViewModel), sent by FeedActionHandler's like kind.
                    it.module.single(named("likeCenter")) { ToggleRepository(FeedActionHandler(1, get<ApiClientHolder>()), get()) }
                }
                5 -> DiModule().also { ViewModelDefinitions(13).invoke(it) }
                6 -> DiModule().also { ViewModelDefinitions(17).invoke(it) }
                7 -> DiModule().also { ViewModelDefinitions(19).invoke(it) }
                else -> DiModule().also { ViewModelDefinitions(22).invoke(it) }
            }
        }
        val currentLogger = container.logger as i0_2
        // Timing and the definition count are computed only when the new logger's level compares
        // at or below INFO. Otherwise the same modules load untimed with the same allowOverride
        // value.
        if ((currentLogger.b as LogLevel) <= LogLevel.INFO) {
            // 记录模块加载耗时
            val start = TimeSource.Monotonic.markNow()
            container.loadModules(modules, koinApplication.allowOverride)
            val elapsed = start.elapsedNow()
            // The count is the size of the registry's instance map after loading, so it includes
            // the context module loaded earlier. Elapsed microseconds divided by 1000 give
            // fractional milliseconds: for example, 2350 µs prints as 2.35 ms.
            val count = ((container.instanceRegistry as InstanceRegistry).instances as ConcurrentHashMap<*, *>).size
            val resultLogger = container.logger as i0_2
            resultLogger.g(
                LogLevel.INFO,
                "Started $count definitions in ${elapsed.toDouble(DurationUnit.MICROSECONDS) / 1000.0} ms",
            )
        } else {
            container.loadModules(modules, koinApplication.allowOverride)
        }
    }

    /**
     * 仅首次调用时在后台线程上报 OceanEngine 启动事件。
     */
    private fun submitOceanEngineEvent() {
        Log.d("OceanEngine", "start sendLaunchEvent")
        // The flag makes later calls do nothing but log. The event task runs on a new thread, so
        // invoke returns without waiting for it.
        if (!FeedUtils.initialized) {
            FeedUtils.initialized = true
            Thread(LaunchEventTask(application, 0)).start()
        }
    }

    /**
     * 初始化 QT、SensorsData 与热云 SolarEngine 分析 SDK；未配置 AppKey 或地址时跳过。
     */
    private fun initializeAnalytics() {
        // The lazy is created and read at once, so ServiceProvider(application, 2) runs on every
        // call. Its result must be an AnalyticsService.
        val analytics =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(application, 2)).value as AnalyticsService
        // sdkReady guards both the QT and SensorsData blocks. It becomes true after both attempts
        // even when either one threw or was skipped, so later calls do not retry.
        if (!AnalyticsService.sdkReady) {
            try {
                "YOUR_QT_APP_KEY".isBlank()
                if ("YOUR_QT_APP_KEY".isBlank()) {
                    Log.w("AnalyticsService", "[AnalyticsService] 未配置 QT AppKey，跳过初始化")
                } else {
                    // The QT pre-init is skipped when qtInitialized is already set, but
                    // QtConfigure.init still runs.
                    if (!AnalyticsService.qtInitialized) {
                        analytics.preInitQtSdk()
                    }
                    QtConfigure.init(analytics.context, "YOUR_QT_APP_KEY", "Android", 1, "")
                }
            } catch (e: Throwable) {
                Log.e("AnalyticsService", "[AnalyticsService] QT SDK 初始化失败", e)
            }
            try {
                "https://analytics.example/api/v2/track".isBlank()
                if ("https://analytics.example/api/v2/track".isBlank()) {
                    Log.w("AnalyticsService", "[AnalyticsService] 未配置 SensorsData serverUrl，跳过初始化")
                } else {
                    // The auto-track type and the disabled logging are set on the options before
                    // the SDK is started with them.
                    val options = SAConfigOptions("https://analytics.example/api/v2/track")
                    options.setAutoTrackEventType(3)
                    options.enableLog(false)
                    SensorsDataAPI.startWithConfigOptions(analytics.context, options)
                }
            } catch (e: Throwable) {
                Log.e("AnalyticsService", "[AnalyticsService] SensorsData SDK 初始化失败", e)
            }
            AnalyticsService.sdkReady = true
        }
        val solarAnalytics =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(application, 3)).value as SolarAnalytics
        // This check is independent of AnalyticsService.sdkReady.
        if (!SolarAnalytics.isInitialized) {
            val context = solarAnalytics.context
            // A blank key only logs a warning. Nothing in this method sets isInitialized, so each
            // call repeats the check.
            if ("YOUR_SOLAR_ENGINE_APP_KEY".isBlank()) {
                Log.w("SolarEngineManager", "[SolarEngine] 未配置热云 AppKey，跳过初始化")
            } else {
                try {
                    // preInit runs before initialize with the same key. The attribution listener
                    // and the init callback are two separate SolarCallbacks instances wrapping the
                    // same SolarAnalytics.
                    SolarEngineManager.getInstance().preInit(context, "YOUR_SOLAR_ENGINE_APP_KEY")
                    val builder = SolarEngineConfig.Builder()
                    builder.isDebugModel(false)
                    val config = builder.build()
                    config.setOnAttributionListener(SolarCallbacks(solarAnalytics))
                    SolarEngineManager.getInstance()
                        .initialize(context, "YOUR_SOLAR_ENGINE_APP_KEY", config, SolarCallbacks(solarAnalytics))
                } catch (e: Throwable) {
                    Log.e("SolarEngineManager", "[SolarEngine] 热云 SDK 初始化异常", e)
                }
            }
        }
    }

    /**
     * 初始化极光推送 SDK；已初始化时跳过。
     */
    private fun initJPush() {
        // JPush debug mode follows the same feature toggle that picks the container's log level.
        val isDebug = FeatureToggle.isEnabled()
        if (FeedLoader.jpushInitialized) {
            Log.d("JPushManager", "JPush SDK 已初始化，跳过重复初始化")
        } else {
            try {
                JPushInterface.setDebugMode(isDebug)
                JPushInterface.init(application)
                // The flag is set only after init returns normally. If init throws, the flag stays
                // false and the next call tries again.
                FeedLoader.jpushInitialized = true
                Log.i("JPushManager", "✅ JPush SDK 初始化成功")
                // The registration ID fetch has its own try, so a failure there still counts init
                // as a success. Both a failure and a null ID are logged as an empty ID.
                val rid = try {
                    JPushInterface.getRegistrationID(application) ?: ""
                } catch (e: Exception) {
                    Log.e("JPushManager", "获取 RegistrationID 失败", e)
                    ""
                }
                Log.i("JPushManager", "📱 RegistrationID: $rid")
            } catch (e: Exception) {
                Log.e("JPushManager", "❌ JPush SDK 初始化失败", e)
            }
        }
    }

    /**
     * 从依赖注入容器取出推送服务并注册远程通知。
     */
    private fun handlePushIntent() {
        // Runs after initJPush in the same branch, and takes the push service from the root scope
        // of the global container, so the container from kind 0 must already be started.
        val scopeRegistry = RuntimeHelpers.diContainer().scopeRegistry as ScopeRegistry
        // The service is looked up in the root scope under EventHandler and then cast to
        // PushNotificationService.
        val pushService =
            scopeRegistry.rootScope.get(EventHandler::class, null, null) as PushNotificationService
        // Runs on every invocation of this kind, even when JPush was already initialised or its
        // init failed.
        pushService.registerForRemoteNotifications()
    }
}
