// Stands in for androidx.compose.ui.Modifier.Companion under the renamed name animation.AnimationTrigger (the
// decompiler named the companion by an unrelated class, as refresh.ProgressState; Triggered is the empty modifier).
package animation

typealias AnimationTrigger = refresh.ProgressState
