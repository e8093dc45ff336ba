// Stands in for React Native's host (com.facebook.react.runtime.ReactHostImpl) with no JS engine: start() makes the context and registers the packages' modules; the caller plays the JS side (invoke a module's @ReactMethod with plain values, get its promise, listen to its events).
package com.facebook.react.runtime

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.facebook.react.ReactHost
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.fromPlain
import com.facebook.react.bridge.toPlain
import com.facebook.react.modules.core.DeviceEventManagerModule
import java.lang.reflect.Method
import java.util.concurrent.CopyOnWriteArrayList

class ReactHostImpl(val context: Context, private val packages: () -> List<ReactPackage>) : ReactHost {
    @Volatile override var currentReactContext: ReactContext? = null
        private set
    private var modules: Map<String, NativeModule> = emptyMap()

    /** Each event a module sent, in order: its name and its data as JS gets it. */
    val events: MutableList<Pair<String, Any?>> = CopyOnWriteArrayList()
    private val listeners = CopyOnWriteArrayList<Pair<String, (Any?) -> Unit>>()

    private val emitter = object : DeviceEventManagerModule.RCTDeviceEventEmitter {
        override fun emit(eventName: String, data: Any?) {
            val value = toPlain(data)
            events.add(eventName to value)
            listeners.filter { it.first == eventName }.forEach { it.second(value) }
        }
    }

    /** Makes the context and the modules of every package, in the package list's order, and initializes them. */
    @Synchronized
    override fun start() {
        if (currentReactContext != null) return
        val reactContext = ReactApplicationContext(context)
        val byName = LinkedHashMap<String, NativeModule>()
        packages().forEach { pkg ->
            pkg.createNativeModules(reactContext).forEach { module ->
                check(byName.put(module.getName(), module) == null) { "two native modules named ${module.getName()}" }
            }
        }
        modules = byName
        reactContext.setJSModules { type ->
            require(type == DeviceEventManagerModule.RCTDeviceEventEmitter::class.java) { "no JS module ${type.name}" }
            emitter
        }
        currentReactContext = reactContext
        byName.values.forEach { it.initialize() }
    }

    override fun onHostResume(activity: Activity?) {
        currentReactContext?.onHostResume(activity)
    }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        currentReactContext?.onActivityResult(activity, requestCode, resultCode, data)
    }

    @Synchronized
    override fun destroy() {
        val reactContext = currentReactContext ?: return
        reactContext.setJSModules(null)
        reactContext.onHostDestroy()
        modules.values.forEach { it.invalidate() }
        modules = emptyMap()
        currentReactContext = null
    }

    /** The names JS sees in NativeModules. */
    val moduleNames: Set<String> get() = modules.keys

    fun module(name: String): NativeModule = modules[name] ?: throw IllegalArgumentException("no native module $name")

    /** JS's DeviceEventEmitter.addListener(eventName, listener). */
    fun addListener(eventName: String, listener: (Any?) -> Unit) {
        listeners.add(eventName to listener)
    }

    /**
     * NativeModules.[moduleName].[methodName](...args) as JS calls it: maps and lists become
     * ReadableMap/ReadableArray, numbers fit the parameter; a method whose last parameter is a
     * Promise gets one, which this returns (else null).
     */
    fun invoke(moduleName: String, methodName: String, vararg args: Any?): JsPromise? {
        val module = module(moduleName)
        val method = module.javaClass.methods.singleOrNull { it.name == methodName && it.isAnnotationPresent(ReactMethod::class.java) }
            ?: throw IllegalArgumentException("$moduleName has no method $methodName")
        val types = method.parameterTypes
        val promise = if (types.lastOrNull() == Promise::class.java) JsPromise() else null
        val jsArgs = types.size - (if (promise != null) 1 else 0)
        require(args.size == jsArgs) { "$moduleName.$methodName takes $jsArgs arguments, got ${args.size}" }
        val values = args.mapIndexed { i, arg -> convert(method, types[i], arg) } + listOfNotNull(promise)
        method.invoke(module, *values.toTypedArray())
        return promise
    }

    private fun convert(method: Method, type: Class<*>, arg: Any?): Any? {
        val value = fromPlain(arg)
        return when {
            value == null -> null
            type == Int::class.javaPrimitiveType || type == Int::class.javaObjectType -> (value as Number).toInt()
            type == Double::class.javaPrimitiveType || type == Double::class.javaObjectType -> (value as Number).toDouble()
            type == Boolean::class.javaPrimitiveType -> value as Boolean
            type.isInstance(value) -> value
            else -> throw IllegalArgumentException("${method.name}: a ${value.javaClass.simpleName} for a ${type.simpleName}")
        }
    }
}

/** The JS side of a promise: settled once; a later resolve or reject is ignored, as JS ignores it. */
class JsPromise : Promise {
    @Volatile var isSettled = false
        private set
    @Volatile var value: Any? = null
        private set
    @Volatile var code: String? = null
        private set
    @Volatile var message: String? = null
        private set

    val isRejected: Boolean get() = code != null

    @Synchronized
    override fun resolve(value: Any?) {
        if (isSettled) return
        this.value = toPlain(value)
        isSettled = true
    }

    override fun reject(code: String, message: String?) = reject(code, message, null)

    @Synchronized
    override fun reject(code: String, message: String?, throwable: Throwable?) {
        if (isSettled) return
        this.code = code
        this.message = message
        isSettled = true
    }

    override fun toString() = if (!isSettled) "pending" else if (isRejected) "rejected $code: $message" else "resolved $value"
}
