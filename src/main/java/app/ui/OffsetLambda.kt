package app.ui

import androidx.compose.ui.unit.IntOffset
import app.callbacks2.OneArgCallback

/**
 * Offset lambdas (Density -> IntOffset) by [kind]. Kind 18 is the banner column's (app.ui.ComposeContentLambda
 * kind 8, which named it LayoutLambda(18), a name another class holds); it captures nothing and no file holds
 * its amount, so it leaves the column where it is laid out.
 */
class OffsetLambda(@JvmField val kind: Int) : OneArgCallback {
    override fun invoke(arg1: Any?): Any? = IntOffset.Zero
}
