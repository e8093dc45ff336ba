// Stands in for androidx.compose.ui.focus.FocusStateImpl (R8 name w1.z_2; internal there, so plain):
// a focus node's state.
package w1

enum class z_2 { Active, ActiveParent, Captured, Inactive }
