// Stands in for androidx.compose.ui.Modifier under the renamed name ui.UiModifier, as r1.p_2.
package ui

typealias UiModifier = r1.p_2
