// Stands in for androidx.compose.ui.unit.LayoutDirection (R8 name n3.m_2).
package n3

typealias m_2 = androidx.compose.ui.unit.LayoutDirection
