// Stands in for React Native's @ReactModule under its R8 name (ec.a_2).
package ec

typealias a_2 = com.facebook.react.module.annotations.ReactModule
