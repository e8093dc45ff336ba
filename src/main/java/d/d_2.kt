package d

import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import app.factory.ComposeHelpers

/**
 * The restart lambda of ComposeHelpers.OnBackPressedHandler (kind 0 of its group; the only kind
 * named): runs the handler again with the caller's changed flags, bit 1 forced.
 */
class d_2(@JvmField val changed: Int, @JvmField val kind: Int, @JvmField val onBack: () -> Unit) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        ComposeHelpers.OnBackPressedHandler(onBack, composer as t_2, u_2.M(changed or 1))
        return Unit
    }
}
