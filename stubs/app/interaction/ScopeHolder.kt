// Stands in for foundation's MutableInteractionSource under the renamed name app.interaction.ScopeHolder:
// ScopeHolder() makes one and hands every call on to it.
package app.interaction

import androidx.compose.foundation.interaction.MutableInteractionSource

class ScopeHolder : MutableInteractionSource by MutableInteractionSource()
