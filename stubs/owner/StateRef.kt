// Stands in for androidx.lifecycle.compose.LifecycleStartStopEffectScope under the renamed name owner.StateRef.
package owner

typealias StateRef = androidx.lifecycle.compose.LifecycleStartStopEffectScope
