// Stands in for androidx.compose.ui.text.LinkAnnotation (R8 name b3.n_2).
package b3

typealias n_2 = androidx.compose.ui.text.LinkAnnotation
