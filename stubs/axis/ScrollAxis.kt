// Stands in for androidx.compose.foundation.gestures.Orientation under the renamed name axis.ScrollAxis.
package axis

typealias ScrollAxis = androidx.compose.foundation.gestures.Orientation
