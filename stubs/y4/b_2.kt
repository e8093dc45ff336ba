// Stands in for lifecycle-runtime-compose's LifecycleStartStopEffectScope (R8 name y4.b_2).
package y4

typealias b_2 = androidx.lifecycle.compose.LifecycleStartStopEffectScope
