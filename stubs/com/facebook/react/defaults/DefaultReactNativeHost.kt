// Stands in for React Native's defaults (com.facebook.react.defaults: DefaultReactNativeHost, DefaultNewArchitectureEntryPoint).
package com.facebook.react.defaults

import android.app.Application
import com.facebook.react.ReactNativeHost
import pb.e_2

abstract class DefaultReactNativeHost(application: Application) : ReactNativeHost(application) {
    open val isNewArchEnabled: Boolean = false
}

object DefaultNewArchitectureEntryPoint {
    @JvmStatic var releaseLevel: e_2 = e_2.STABLE
}
