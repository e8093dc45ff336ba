@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package handles

import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import app.channel.ChannelReader
import direction.HandleDirection
import textselection.FieldSelectionController

/**
 * The restart lambda of ChannelReader.TextSelectionHandle: runs it again with the same arguments and
 * the caller's changed flags, bit 1 forced.
 */
class HandleRestarter(
    @JvmField val isStartHandle: Boolean,
    @JvmField val direction: HandleDirection,
    @JvmField val manager: FieldSelectionController,
    @JvmField val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        ChannelReader.TextSelectionHandle(isStartHandle, direction, manager, composer as t_2, u_2.M(changed or 1))
        return Unit
    }
}
