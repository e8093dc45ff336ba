/*
 * Holds a top bar's two callbacks and flags, and when invoked with a composer calls
 * RemixScreens.RemixTopBar again with them.
 */
package app.rowactions

import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import app.remix2.RemixScreens

/** Restarts RemixScreens.RemixTopBar (kind 3) with the arguments it was composed with. */
class ActionRowRestartLambdas(
    val onBack: Function0<*>,
    val onShowTips: Function0<*>,
    val changed: Int,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The saved flags go on with bit 0 set, so 4 becomes 5 and 5 stays 5.
        RemixScreens.RemixTopBar(onBack, onShowTips, composer as t_2, u_2.M(this.changed or 1))
        return Unit
    }
}
