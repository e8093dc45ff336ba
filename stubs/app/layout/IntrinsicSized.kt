// Stands in for androidx.compose.ui.layout.IntrinsicMeasurable under the renamed name app.layout.IntrinsicSized.
package app.layout

typealias IntrinsicSized = androidx.compose.ui.layout.IntrinsicMeasurable
