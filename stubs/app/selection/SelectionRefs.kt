// Stands in for pieces of foundation's selection magnifier (internal there) under renamed names in app.selection:
// DensitySizeLambda = the magnifier modifier factory (kind 0: Modifier.magnifier with the given centre provider, whose
// onSizeChanged writes the DpSize rounded to pixels with the density to the size state as an IntSize); SelectionMagnifier.animationSpec = its spring; SelectionAdjustments.dragAdjustment =
// SelectionAdjustment.CharacterWithWordAccelerate.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.selection

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.magnifier
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize

class DensitySizeLambda(private val density: Density, private val size: Any, private val kind: Int) : app.callbacks2.OneArgCallback {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = r1.p_2.of(
        Modifier.magnifier(
            sourceCenter = { (((value as Function0<*>).invoke()) as x1.b_2).real },
            onSizeChanged = { dpSize: DpSize ->
                (size as MutableState<Any?>).value = with(density) { IntSize(dpSize.width.roundToPx(), dpSize.height.roundToPx()) }
            },
        ),
    )
}

object SelectionMagnifier {
    @JvmField val animationSpec: SpringSpec<Offset> = SpringSpec(visibilityThreshold = Offset(0.01f, 0.01f))
}

object SelectionAdjustments {
    @JvmField val dragAdjustment: SelectionAdjustment = SelectionAdjustment.CharacterWithWordAccelerate
}
