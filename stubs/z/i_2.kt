// Stands in for androidx.compose.foundation.interaction.MutableInteractionSource (R8 name z.i_2).
package z

typealias i_2 = androidx.compose.foundation.interaction.MutableInteractionSource
