/*
 * Registers PushTokenModule with React Native, creating one instance for each React context it is
 * given, and supplies no view managers.
 */
package com.evbevio.zaoci.push

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class PushTokenPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> {
        val modules = mutableListOf<NativeModule>()
        modules.add(PushTokenModule(reactContext))
        return modules
    }

    /**
     * Returns an empty list, since this package adds no native UI components.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<*, *>> {
        return mutableListOf()
    }
}
