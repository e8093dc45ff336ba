// Stands in for React Native's native-module bridge (com.facebook.react.bridge: NativeModule, ReactContextBaseJavaModule, ReactMethod, Promise, ReactContext, ReactApplicationContext, UiThreadUtil, activity event listeners), as the host stand-in (runtime.ReactHostImpl) drives them.
package com.facebook.react.bridge

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

/** Marks a module method that JS may call. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ReactMethod(val isBlockingSynchronousMethod: Boolean = false)

interface NativeModule {
    fun getName(): String
    fun initialize()
    fun invalidate()
}

/** A JS module native code can call into (getJSModule). */
interface JavaScriptModule

/** The JS side's answer to a method call: settled once, resolved or rejected. */
interface Promise {
    fun resolve(value: Any?)
    fun reject(code: String, message: String?)
    fun reject(code: String, message: String?, throwable: Throwable?)
}

interface ActivityEventListener {
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?)
    fun onNewIntent(intent: Intent)
}

open class BaseActivityEventListener : ActivityEventListener {
    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {}
    override fun onNewIntent(intent: Intent) {}
}

open class BaseJavaModule : NativeModule {
    override fun getName(): String = javaClass.simpleName
    override fun initialize() {}
    /** The host tears the module down: invalidate, which hands on to the older onCatalystInstanceDestroy. */
    override fun invalidate() = onCatalystInstanceDestroy()
    open fun onCatalystInstanceDestroy() {}
}

abstract class ReactContextBaseJavaModule(val reactApplicationContext: ReactApplicationContext) : BaseJavaModule() {
    abstract override fun getName(): String
}

/**
 * The application context the modules see, plus what the host tells it: the resumed activity
 * (onHostResume), whether the instance is running, the JS modules and activity results.
 */
open class ReactContext(base: Context) : ContextWrapper(base) {
    @Volatile var currentActivity: Activity? = null
        private set
    @Volatile private var jsModules: ((Class<*>) -> Any)? = null
    private val activityEventListeners = CopyOnWriteArrayList<ActivityEventListener>()

    fun hasActiveReactInstance(): Boolean = jsModules != null

    fun <T : JavaScriptModule> getJSModule(jsInterface: Class<T>): T =
        jsInterface.cast((jsModules ?: throw IllegalStateException("no active React instance")).invoke(jsInterface))

    fun addActivityEventListener(listener: ActivityEventListener) { activityEventListeners.add(listener) }

    fun removeActivityEventListener(listener: ActivityEventListener) { activityEventListeners.remove(listener) }

    /** The host starts (a provider of JS modules) or stops (null) this context's instance. */
    fun setJSModules(provider: ((Class<*>) -> Any)?) { jsModules = provider }

    fun onHostResume(activity: Activity?) { currentActivity = activity }

    fun onHostDestroy() { currentActivity = null }

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        activityEventListeners.forEach { it.onActivityResult(activity, requestCode, resultCode, data) }
    }

    fun onNewIntent(intent: Intent) {
        activityEventListeners.forEach { it.onNewIntent(intent) }
    }
}

class ReactApplicationContext(context: Context) : ReactContext(context.applicationContext)

object UiThreadUtil {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /** Always posted to the main thread's queue, even from the main thread. */
    @JvmStatic fun runOnUiThread(runnable: Runnable) {
        handler.post(runnable)
    }
}
