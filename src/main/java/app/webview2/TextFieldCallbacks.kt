/*
 * Holds one MutableState and picks a behaviour by kind: it reads the state, calls a function
 * stored in it, moves the cursor on focus, or stores a Boolean. For kinds 1 and 2, state must hold
 * a function; for kind 3, it must hold a g3.w_2. A mismatch throws ClassCastException.
 */
package app.webview2

import androidx.compose.runtime.MutableState
import b3.b
import g3.a

/**
 * Kinds 4 and 5 and every kind above 5 store arg as a Boolean in state.
 */
class TextFieldCallbacks(@JvmField val state: MutableState<Any?>, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            arg as androidx.compose.runtime.j0_2
            // arg is cast only for its type; the result depends on state alone.
            a1.a4_2(19, state)
        }
        1 -> forwardValue(arg as Float)
        2 -> mapValue(arg as Float)
        3 -> onFocusChanged(arg as w1.y_2)
        4 -> {
            state.value = arg as Boolean
            Unit
        }
        5 -> setFlag(arg as Boolean)
        else -> {
            state.value = arg as Boolean
            Unit
        }
    }

    private fun forwardValue(arg: Float): Unit {
        (state.value as (Any?) -> Any?).invoke(arg)
    }

    /**
     * The stored function must return a Number, which is converted to Float.
     */
    private fun mapValue(arg: Float): Float = ((state.value as (Any?) -> Any?).invoke(arg) as Number).toFloat()

    // On focus, moves the cursor to the end of a non-empty text
    private fun onFocusChanged(arg: w1.y_2): Unit {
        if (arg.isFocused) {
            if ((state.value as g3.w_2).a.b.length > 0) {
                val length = (state.value as g3.w_2).a.b.length
                // For the text "abc", length is 3 and the selection collapses to 3..3, which
                // places the cursor after the last character.
                state.value = g3.w_2.a(state.value as g3.w_2, null, b3.h0_2.b(length, length), 5)
            }
        }
    }

    private fun setFlag(arg: Boolean): Unit {
        state.value = arg
    }
}
