// Stands in for material3's TooltipStateImpl (renamed app.ui.TooltipStateHolder), as
// rememberTooltipState makes it: not visible at first, not persistent, sharing [mutex].
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui

import androidx.compose.foundation.MutatorMutex
import androidx.compose.material3.TooltipState

class TooltipStateHolder(mutex: MutatorMutex) : TooltipState by TooltipState(false, false, mutex)
