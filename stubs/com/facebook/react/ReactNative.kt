// Stands in for React Native's application side (com.facebook.react: ReactApplication, ReactHost, ReactNativeHost, ReactPackage, PackageList, ReactNativeApplicationEntryPoint); the host itself is runtime.ReactHostImpl.
package com.facebook.react

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.ViewManager

interface ReactApplication {
    val reactNativeHost: ReactNativeHost
    val reactHost: ReactHost?
}

/** A package of native modules (and views) that the host registers. */
interface ReactPackage {
    fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule>
    fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>>
}

/** What the application configures: the JS entry, developer support and the package list. */
abstract class ReactNativeHost(val application: Application) {
    open fun getJSMainModuleName(): String = "index.android"
    abstract fun getUseDeveloperSupport(): Boolean
    abstract fun getPackages(): List<ReactPackage>
}

/** The running React instance: started, told of the activity, ended. */
interface ReactHost {
    val currentReactContext: ReactContext?
    fun start()
    fun onHostResume(activity: Activity?)
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?)
    fun destroy()
}

/** The autolinked packages of the app's npm dependencies: none is installed here. */
class PackageList(@Suppress("UNUSED_PARAMETER") host: ReactNativeHost) {
    val packages: ArrayList<ReactPackage> = ArrayList()
}

object ReactNativeApplicationEntryPoint {
    /** Loads React Native's native libraries; the stand-in has none to load. */
    @JvmStatic fun loadReactNative(@Suppress("UNUSED_PARAMETER") context: Context) {}
}
