// Stands in for React Native's @ReactModule (com.facebook.react.module.annotations): the module's JS name.
package com.facebook.react.module.annotations

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ReactModule(val name: String)
