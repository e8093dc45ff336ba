package com.evbevio.zaoci.rn

import android.app.Activity
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.evbevio.zaoci.MainApplication
import com.evbevio.zaoci.alinumberauth.AliNumberAuthCoordinator
import com.evbevio.zaoci.analytics.NativeAnalyticsModule
import com.evbevio.zaoci.consent.ConsentDeferredInitializer
import com.evbevio.zaoci.shiply.ShiplyRemoteConfigModule
import com.evbevio.zaoci.solarengine.SolarEngineModule
import com.evbevio.zaoci.wechatshare.WeChatShareModule
import com.facebook.react.runtime.JsPromise
import com.facebook.react.runtime.ReactHostImpl
import com.quick.qt.analytics.QtTrackAgent
import com.reyun.solar.engine.SolarEngineManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.bugly.library.Bugly
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * MainApplication (the test's application, `@Config(application = MainApplication::class)`) as a
 * new process has it: the singletons its modules and SDKs keep are cleared (Robolectric keeps
 * them from test to test), onCreate runs on that state, and its React host is started.
 */
object RnHost {
    val app: MainApplication get() = RuntimeEnvironment.getApplication() as MainApplication

    fun start(): ReactHostImpl {
        newProcess()
        app.onCreate()
        return (app.reactHost as ReactHostImpl).also { it.start() }
    }

    fun newProcess() {
        clear(ConsentDeferredInitializer::class.java, "bootstrapped" to false, "consentGranted" to false, "consentMetadata" to null,
            "applicationContext" to null, "preConsentTasks" to null, "postConsentTasks" to null, "executedTasks" to null, "pendingTasks" to null)
        clear(AliNumberAuthCoordinator::class.java, "helper" to null, "currentTheme" to null)
        clear(NativeAnalyticsModule::class.java, "sdksStarted" to false)
        clear(SolarEngineModule::class.java, "isSDKStarted" to false)
        clear(ShiplyRemoteConfigModule::class.java, "garlaRia" to null, "isInitialized" to false)
        clear(WeChatShareModule::class.java, "sharedApi" to null, "pendingDeepLink" to null, "pendingPromise" to null)
        clear(SensorsDataAPI::class.java, "instance" to null)
        clear(QtTrackAgent::class.java, "events" to null, "globalProperties" to null, "userId" to null)
        clear(cn.jpush.android.api.JPushInterface::class.java, "initialized" to false)
        SolarEngineManager.getInstance().events.clear()
        Bugly.userData.clear()
        Bugly.reports.clear()
    }

    /** Sets each static field, or empties it when it holds a collection. */
    private fun clear(owner: Class<*>, vararg fields: Pair<String, Any?>) {
        fields.forEach { (name, value) ->
            val field = owner.getDeclaredField(name).apply { isAccessible = true }
            when (val current = field.get(null)) {
                is MutableMap<*, *> -> current.clear()
                is MutableCollection<*> -> current.clear()
                else -> field.set(null, value)
            }
        }
    }

    /** Runs what the main thread has queued (the modules' UI-thread work). */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main thread run until [condition] holds (work on other threads lands meanwhile), at most 5 s. */
    fun waitFor(condition: () -> Boolean): Boolean {
        repeat(250) {
            idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Calls a module's method as JS does and lets the main thread run. */
    fun ReactHostImpl.call(module: String, method: String, vararg args: Any?): JsPromise? =
        invoke(module, method, *args).also { idle() }

    /** A resumed activity, handed to the host as React Native's activity would. */
    fun ReactHostImpl.resumeActivity(): Activity =
        Robolectric.buildActivity(Activity::class.java).setup().get().also { onHostResume(it) }

    fun ReactHostImpl.eventsNamed(name: String): List<Any?> = events.filter { it.first == name }.map { it.second }
}
