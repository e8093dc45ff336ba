package app.ui

import androidx.compose.runtime.MutableState

/**
 * A one-argument callback that keeps the layout coordinates it is given in [state], as the
 * obfuscated coordinates type its readers cast to (ComposeLambda kind 12, kind 25 here). Kind 27
 * (ChannelReader.rememberScreenVisibility) marks the content as positioned. The other kinds of this
 * R8 group are named nowhere.
 */
class StateCallback(private val state: MutableState<*>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            27 -> (state as MutableState<Any?>).value = true
            else -> (state as MutableState<Any?>).value = o2.w_2(arg as androidx.compose.ui.layout.LayoutCoordinates)
        }
        return Unit
    }
}
