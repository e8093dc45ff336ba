/*
 * Wraps one MutableState and a tag as a no-argument function, where the tag picks a single action
 * on that state. Tags 0, 1, 2 and 7 return a value read from the state, and 3 invokes a function
 * stored in it. Tags 4 to 6 hand the state to ToggleStates.set, and 12, 15 and 16 wrap its stored
 * function in a new object. The rest write true or false, and 11 also starts a navigation action
 * on the main thread. Tags that only write return Unit.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import common.RefreshState
import app.compose.core.NavigationHelper
import states.ToggleStates
import tasks.TaskRunnable

/**
 * Reads go through casts chosen by the tag, so a state holding another type throws
 * ClassCastException when invoked.
 */
class StateUpdateAction(
    @JvmField val state: MutableState<Any?>,
    @JvmField val tag: Int
) : () -> Any? {

    override fun invoke(): Any? {
        val tag = this.tag
        val state = this.state
        return when (tag) {
            0 -> {
                state.value as o2.w_2
            }

            1 -> {
                (state.value as RefreshState).isRefreshing
            }

            2 -> {
                state.value as Boolean
            }

            // The stored function's own result is discarded, and Unit is returned.
            3 -> {
                (state.value as () -> Any?).invoke()
                Unit
            }

            4 -> {
                ToggleStates.set(state, false)
                Unit
            }

            5 -> {
                ToggleStates.set(state, false)
                Unit
            }

            6 -> {
                ToggleStates.set(state, true)
                Unit
            }

            7 -> {
                (state.value as () -> Any?).invoke() as androidx.compose.foundation.lazy.layout.b0_2
            }

            8 -> {
                state.value = false
                Unit
            }

            9 -> {
                state.value = false
                Unit
            }

            10 -> {
                state.value = true
                Unit
            }

            11 -> {
                // The state is cleared before any navigation, so it is false even when no
                // controller is found.
                state.value = false
                val reference = NavigationHelper.navControllerRef
                // navControllerRef may be null or hold a cleared reference; in both cases the
                // navigation step is skipped.
                val controller: n7.y_2? = if (reference != null) {
                    reference.get() as n7.y_2?
                } else {
                    null
                }
                if (controller != null) {
                    val action = io.ktor.websocket.a_2("main", 26, controller)
                    // On the main looper the action runs inline before invoke returns. From any
                    // other thread it is posted as TaskRunnable(18, action) and runs later.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        action.invoke()
                    } else {
                        Handler(Looper.getMainLooper()).post(TaskRunnable(18, action))
                    }
                }
                Unit
            }

            12 -> {
                // A new d0.g_2 is built on every call around the function currently in state. Tags
                // 15 and 16 do the same with e0.h_2 and f0.d_2.
                d0.g_2(state.value as (Any?) -> Any?)
            }

            13 -> {
                state.value = true
                Unit
            }

            14 -> {
                state.value = false
                Unit
            }

            15 -> {
                e0.h_2(state.value as (Any?) -> Any?)
            }

            16 -> {
                f0.d_2(state.value as (Any?) -> Any?)
            }

            17 -> {
                state.value = false
                Unit
            }

            18 -> {
                state.value = true
                Unit
            }

            19 -> {
                state.value = false
                Unit
            }

            20 -> {
                state.value = true
                Unit
            }

            21 -> {
                state.value = true
                Unit
            }

            22 -> {
                state.value = true
                Unit
            }

            23 -> {
                state.value = true
                Unit
            }

            24 -> {
                state.value = false
                Unit
            }

            25 -> {
                state.value = false
                Unit
            }

            26 -> {
                state.value = false
                Unit
            }

            27 -> {
                state.value = false
                Unit
            }

            28 -> {
                state.value = false
                Unit
            }

            else -> {
                // Any tag above 28 or below 0 lands here and writes true.
                state.value = true
                Unit
            }
        }
    }
}
