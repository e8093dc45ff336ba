// Stands in for foundation's TextFieldPreparedSelection (internal there) under the renamed name app.textfield.TextEditState,
// wrapping a real one: value, selection (packed as TextRange packs it: start high, end low 32 bits) and the word and line offsets.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.textfield

import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.text.input.TextFieldValue

class TextEditState(@JvmField val real: TextFieldPreparedSelection) {
    val value: TextFieldValue get() = real.value
    val selection: Long get() = real.selection.let { (it.start.toLong() shl 32) or (it.end.toLong() and 0xffffffffL) }

    fun precedingBreak(): Int? = real.getPreviousWordOffset()
    fun followingBreak(): Int? = real.getNextWordOffset()
    fun precedingBoundary(): Int? = real.getLineStartByOffset()
    fun followingBoundary(): Int? = real.getLineEndByOffset()
}
