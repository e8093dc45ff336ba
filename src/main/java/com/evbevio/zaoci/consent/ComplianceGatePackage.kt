/*
 * Registers ComplianceGateModule with React Native, creating a new module with the given React
 * context on each call.
 */
package com.evbevio.zaoci.consent

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/**
 * React Native package for compliance gate consent management.
 */
class ComplianceGatePackage : ReactPackage {

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(ComplianceGateModule(reactContext))

    /**
     * Returns an empty list, so this package adds no native views.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
        mutableListOf()
}
