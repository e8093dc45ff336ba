package app.ui

import androidx.compose.runtime.MutableState

/**
 * A one-argument callback that stores what it is given in [state] (ComposeLambda kind 12 keeps the
 * box's layout coordinates so, kind 25). The other kinds of this R8 group are named nowhere.
 */
class StateCallback(private val state: MutableState<*>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (state as MutableState<Any?>).value = arg
        return Unit
    }
}
