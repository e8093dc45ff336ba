// Stands in for androidx.compose.ui.focus.FocusRequester under the renamed name focus.FocusHandle.
package focus

typealias FocusHandle = androidx.compose.ui.focus.FocusRequester
