// Stands in for foundation's LazyListLayoutInfo under the renamed name app.dispatch3.ListMeasureState (its orientation).
package app.dispatch3

typealias ListMeasureState = androidx.compose.foundation.lazy.LazyListLayoutInfo
