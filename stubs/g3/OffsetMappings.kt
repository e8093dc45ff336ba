// Stands in for androidx.compose.ui.text.input.OffsetMapping's members under their R8 names:
// b(offset) = originalToTransformed.
package g3

import androidx.compose.ui.text.input.OffsetMapping

fun OffsetMapping.b(offset: Int): Int = originalToTransformed(offset)
