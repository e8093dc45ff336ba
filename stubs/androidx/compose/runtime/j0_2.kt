// Stands in for androidx.compose.runtime.DisposableEffectScope (R8 name j0_2): the receiver of a
// DisposableEffect body, which the real runtime hands over.
package androidx.compose.runtime

typealias j0_2 = DisposableEffectScope
