// Stands in for foundation's LazyListState under the renamed name app.input.EventReceiver (the list the comment
// events scroll, CoroutineTask 14).
package app.input

typealias EventReceiver = androidx.compose.foundation.lazy.LazyListState
