/*
 * Adapts one of several callback targets to a single-argument function, and kind decides how the
 * incoming value is read. Every kind except 1 treats the argument as a list and the incoming value
 * as an index into it. Kind 1 treats the incoming value as a key event and the argument as text
 * state, and returns whether the event was consumed.
 */
package app.channel

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key

class ListItemCallback(
    private val target: Function<*>,
    private val argument: Any,
    private val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Kinds 3 through 6 share one branch, and any unmatched kind falls to the last branch. An
     * index outside the list throws.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val index = (p1 as Number).toInt()
            val items = argument as List<*>
            (target as app.animation.ReferenceListBuilder).invoke(items[index])
        }
        1 -> {
            val keyEvent = p1 as KeyEvent
            // 输入内容为空时按下该键才触发回调
            if (
                keyEvent.key == Key.Backspace &&
                @Suppress("UNCHECKED_CAST") (argument as MutableState<String>).value.isEmpty()
            ) {
                @Suppress("UNCHECKED_CAST")
                (target as () -> Any?).invoke()
                // Returning true marks the Backspace as handled. Any other key, or Backspace with
                // text present, returns false and is passed on.
                true
            } else {
                false
            }
        }
        2 -> {
            val index = (p1 as Number).toInt()
            val items = argument as List<*>
            (target as oj.IndexedItemCallback).invoke(index, items[index])
        }
        3, 4, 5, 6 -> {
            val index = (p1 as Number).toInt()
            val items = argument as List<*>
            (target as app.dispatch5.ModuleDispatch).invoke(items[index])
        }
        else -> {
            val index = (p1 as Number).toInt()
            val items = argument as List<*>
            (target as app.search.ModuleDefinition).invoke(index, items[index])
        }
    }
}
