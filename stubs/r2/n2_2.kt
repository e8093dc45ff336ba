// Stands in for the lifecycle observer of compose-ui's createLifecycleAwareWindowRecomposer (R8 name r2.n2_2).
package r2

typealias n2_2 = androidx.lifecycle.LifecycleEventObserver
