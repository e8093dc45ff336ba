// Stands in for androidx.compose.ui.text.input.OffsetMapping (R8 name g3.q_2; b is in OffsetMappings.kt).
package g3

typealias q_2 = androidx.compose.ui.text.input.OffsetMapping
