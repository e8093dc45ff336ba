// Stands in for the popup content of foundation's SelectionHandle (R8 name v0.a_2; private there,
// so written out): with a touch size given (packed DpSize, unspecified otherwise) the handle icon
// sits in a row of at least that size on its side, else the icon alone carries the handle's
// semantics; the icon shows while the provider's offset is specified.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package v0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.text.selection.SelectionHandleIcon
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composebridge.composeIn

class a_2(
    @JvmField val viewConfiguration: Any?,
    @JvmField val touchSize: Long,
    @JvmField val isLeft: Boolean,
    @JvmField val handleModifier: Modifier,
    @JvmField val provider: j_2,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val visible = { !Float.fromBits((provider.a() shr 32).toInt()).isNaN() }
        val width = Float.fromBits((touchSize shr 32).toInt())
        val height = Float.fromBits(touchSize.toInt())
        composeIn((composer as t_2).real, changed as Int) {
            if (!width.isNaN() && !height.isNaN()) {
                Row(
                    Modifier.requiredSizeIn(minWidth = width.dp, minHeight = height.dp).then(handleModifier),
                    horizontalArrangement = if (isLeft) Arrangement.End else Arrangement.Start,
                ) {
                    SelectionHandleIcon(Modifier, visible, isLeft)
                }
            } else {
                SelectionHandleIcon(handleModifier, visible, isLeft)
            }
        }
        return Unit
    }
}
