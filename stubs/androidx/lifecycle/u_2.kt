// Stands in for androidx.lifecycle.LifecycleOwner (obfuscated).
package androidx.lifecycle

typealias u_2 = LifecycleOwner
