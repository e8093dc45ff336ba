// Stands in for androidx.lifecycle.LifecycleObserver (obfuscated).
package androidx.lifecycle

typealias t_2 = LifecycleObserver
