// Stands in for androidx.compose.material3.ColorScheme under the renamed name theme.ThemeColors.
package theme

typealias ThemeColors = androidx.compose.material3.ColorScheme
