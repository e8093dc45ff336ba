// Stands in for foundation's MutableInteractionSource under the renamed name
// app.ui.vector.InteractionHolder; InteractionHolder() makes one as MutableInteractionSource() does.
package app.ui.vector

import androidx.compose.foundation.interaction.MutableInteractionSource

typealias InteractionHolder = MutableInteractionSource

fun InteractionHolder(): MutableInteractionSource = MutableInteractionSource()
