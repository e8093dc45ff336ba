package app.restart

import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import app.remix2.RemixPageViewModel
import app.remix2.RemixScreens
import r1.p_2

/** Restarts RemixScreens.RemixInputBar with the arguments it was composed with. */
class InputBarRestartLambda(
    val inputState: RemixPageViewModel,
    val viewModel: RemixPageViewModel,
    val enabled: Boolean,
    val onSubmit: Function0<*>,
    val modifier: p_2,
    val changed: Int,
) : (Any?, Any?) -> Any? {
    /**
     * The second argument is ignored; the stored changed flags, with bit 1 set, are passed to
     * u_2.M so the restart reuses the arguments of the first composition.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        RemixScreens.RemixInputBar(inputState, viewModel, enabled, onSubmit, modifier, composer as t_2, u_2.M(this.changed or 1))
        return Unit
    }
}
