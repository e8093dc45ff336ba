/*
 * Draws one text label reading "标签" with the number count + 1, so index 0 shows 1; when the
 * composer allows skipping, it draws nothing.
 */
package app.tags

import androidx.compose.runtime.t_2

class TagCountLabel(@JvmField val count: Int) : (Any?, Any?) -> Any? {
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val composer = arg1 as t_2
        val changed = (arg2 as Number).toInt()
        // Bit 1 of changed forces a run, and (changed and 3) == 2 allows skipping when nothing
        // else changed.
        if (composer.S(changed and 1, (changed and 3) != 2)) {
            a1.h6_2.b(
                kotlin.jvm.internal.q_2.g(count + 1, "标签 "),
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                0,
                0,
                262142
            )
        } else {
            // Skipping keeps the label already drawn.
            composer.V()
        }
        return Unit
    }
}
