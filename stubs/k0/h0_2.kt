// Stands in for androidx.compose.foundation.text.Handle (R8 name k0.h0_2; internal in the library,
// so plain), in its order: the text field handle being dragged.
package k0

enum class h0_2 { Cursor, SelectionStart, SelectionEnd }
