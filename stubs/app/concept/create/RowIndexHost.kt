// Stands in for foundation's hover/focus indication instance under the renamed name
// app.concept.create.RowIndexHost (CropLambda kind 8 draws its highlight): whether the element is
// hovered and whether it is focused; plain.
package app.concept.create

import androidx.compose.runtime.State

class RowIndexHost(@JvmField val hoverState: State<Boolean>, @JvmField val focusState: State<Boolean>)
