// Stands in for compose-ui-text's ResolvedTextDirection under the renamed name direction.HandleDirection.
package direction

typealias HandleDirection = androidx.compose.ui.text.style.ResolvedTextDirection
