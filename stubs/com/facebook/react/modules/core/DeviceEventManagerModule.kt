// Stands in for React Native's DeviceEventManagerModule (com.facebook.react.modules.core): its JS event emitter, which the host stand-in hands to JS listeners.
package com.facebook.react.modules.core

import com.facebook.react.bridge.JavaScriptModule

abstract class DeviceEventManagerModule {
    interface RCTDeviceEventEmitter : JavaScriptModule {
        fun emit(eventName: String, data: Any?)
    }
}
