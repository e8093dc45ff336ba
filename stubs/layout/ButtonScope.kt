// Stands in for foundation-layout's RowScope (a Button's content scope) under the renamed name
// layout.ButtonScope.
package layout

typealias ButtonScope = androidx.compose.foundation.layout.RowScope
