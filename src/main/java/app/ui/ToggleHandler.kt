package app.ui

import app.callbacks2.OneArgCallback
import app.callbacks2.ZeroArgCallback
import toggle.ToggleState

/**
 * What ListLambda kind 0 builds on a toggle's node: the flag, the two actions and the value callback it
 * was made with, beside the node. Nothing calls kind 0 in this version, so nothing reads them yet.
 */
class ToggleHandler(
    @JvmField val flag: Boolean,
    @JvmField val action: ZeroArgCallback,
    @JvmField val items: ZeroArgCallback,
    @JvmField val node: ToggleState,
    @JvmField val callback: OneArgCallback,
)
