/*
 * Registers the RnLifecycle native module with React Native so JS can call its report methods; it
 * supplies no view managers.
 */
package com.evbevio.zaoci.bridge

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/**
 * RN Native 生命周期桥接注册包。
 */
class RnLifecyclePackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        return listOf(RnLifecycleModule(reactContext))
    }

    /**
     * No custom UI components are provided.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return emptyList()
    }
}
