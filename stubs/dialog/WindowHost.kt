// Stands in for androidx.compose.ui.window.DialogWindowProvider under the renamed name
// dialog.WindowHost (only Kotlin uses it).
package dialog

typealias WindowHost = androidx.compose.ui.window.DialogWindowProvider
