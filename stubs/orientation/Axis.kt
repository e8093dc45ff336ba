// Stands in for androidx.compose.foundation.gestures.Orientation under the renamed name orientation.Axis.
package orientation

typealias Axis = androidx.compose.foundation.gestures.Orientation
