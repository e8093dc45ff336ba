// Stands in for foundation's LazyLayoutNearestRangeState (R8 name androidx.compose.foundation.lazy.layout.k0_2):
// value is the range of item indices kept near the first visible one; plain.
package androidx.compose.foundation.lazy.layout

class k0_2(@JvmField var value: IntRange)
