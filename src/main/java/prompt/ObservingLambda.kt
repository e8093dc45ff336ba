package prompt

import androidx.compose.runtime.MutableState

/**
 * The prompt input's holder as CropLambda kind 6 writes it: [state] holds the current
 * model.ToggleVisibilityLeaf, replaced with one carrying the new text on each edit.
 */
class ObservingLambda(@JvmField val state: MutableState<Any?>)
