// Stands in for androidx.compose.ui.Modifier under the renamed name ui.Modifier2, as r1.p_2 (Java
// callers of this name are pointed at r1.p_2).
package ui

typealias Modifier2 = r1.p_2
