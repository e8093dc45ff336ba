// Stands in for androidx.compose.foundation.interaction.MutableInteractionSource under the renamed
// name interaction.GestureSource.
package interaction

typealias GestureSource = androidx.compose.foundation.interaction.MutableInteractionSource
