/*
 * Adapts a one-argument callback to behaviour chosen by kind. Kinds 0 and 1 write a Boolean into a
 * MutableState, 2 writes an IntSize's width into an Int state, and 3 stores the value as is. Any
 * other kind invokes target as a no-argument function, doing nothing when target is null. Casts
 * are unchecked, so a target or value of the wrong type makes invoke throw.
 */
package com.evbevio.selroza.features.descriptioneditor.richtext

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

/** 按 [kind] 将收到的值写入 [target] 状态，或调用 [target] 中的无参回调。 */
class ForwardingCallback(val kind: Int, val target: Any?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val t = target as MutableState<Boolean>
                t.value = value as Boolean
            }
            1 -> {
                val t = target as MutableState<Boolean>
                t.value = value as Boolean
            }
            2 -> {
                val t = target as MutableState<Int>
                val packed = value as IntSize
                // The width: the upper 32 bits of the packed size. For example, 0x0000006400000032
                // stores 100.
                t.value = packed.width
            }
            3 -> {
                val t = target as MutableState<Any?>
                t.value = value
            }
            else -> {
                (target as (() -> Unit)?)?.invoke()
            }
        }
    }
}
