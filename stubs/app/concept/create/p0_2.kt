// Stands in for the composed factory of foundation's drawSelectionHandle (R8 name
// app.concept.create.p0_2; internal there, reached as it is): the handle drawing, on its left or
// right side, while iconVisible says so.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.concept.create

import androidx.compose.foundation.text.selection.drawSelectionHandle
import androidx.compose.ui.Modifier

class p0_2(@JvmField val isLeft: Boolean, @JvmField val iconVisible: zj.a_2<*>) : (Modifier, Any?, Any?) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Any?, changed: Any?): Modifier =
        modifier.then(Modifier.drawSelectionHandle({ iconVisible.invoke() as Boolean }, isLeft))
}
