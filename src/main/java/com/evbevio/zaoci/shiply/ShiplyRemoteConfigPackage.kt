/*
 * Registers ShiplyRemoteConfigModule as this package's single native module, creating one per
 * React context, which also updates the companion's instance field; no view managers are supplied.
 */
package com.evbevio.zaoci.shiply

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class ShiplyRemoteConfigPackage : ReactPackage {
    override fun createNativeModules(
        reactContext: ReactApplicationContext
    ): List<NativeModule> {
        return listOf(ShiplyRemoteConfigModule(reactContext))
    }

    override fun createViewManagers(
        reactContext: ReactApplicationContext
    ): List<ViewManager<*, *>> {
        return emptyList()
    }
}
