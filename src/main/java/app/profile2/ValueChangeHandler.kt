/*
 * Routes one incoming value by kind. Kinds 0, 1 and 4 store into state and call onChange. Kind 2
 * only reads the layout that kind 1 stored, and kind 3 sets state to false. Kinds 0, 1, 2 and 4
 * dereference onChange with !!, which throws NullPointerException when it is null; only kind 3
 * checks for null. The secondary constructor takes onChange first and swaps it into place.
 */
package app.profile2

import androidx.compose.runtime.z0_2
import app.search.QueryChanged
import b3.h0_2
import b3.b
import g3.a
import g3.b
import app.dispatch2.n0_2
import com.evbevio.sharedapi.ConceptDetail
import kj.g0_2

/** Stores a new value in [state] and forwards it (or a value derived from it) to [onChange]; [kind] picks the variant. */
class ValueChangeHandler(
    @JvmField val state: z0_2<Any?>,
    @JvmField val onChange: Function1<Any?, Any?>?,
    @JvmField val kind: Int
) : zj.d_2<Any?, Any?> {

    constructor(onChange: Function1<Any?, Any?>?, state: z0_2<Any?>, kind: Int) : this(state, onChange, kind)

    override fun invoke(obj: Any?): Any? {
        val kind = this.kind
        val unit = g0_2.a
        val state = this.state
        val onChange = this.onChange
        when (kind) {
            0 -> {
                val newValue = obj as g3.w_2
                state.value = newValue
                // onChange receives newValue.a.b rather than the whole value.
                onChange!!.invoke(newValue.a.b)
                return unit
            }
            1 -> {
                val layout = obj as n0_2
                state.value = layout
                onChange!!.invoke(layout)
                return unit
            }
            2 -> {
                val position = obj as x1.b_2
                val layout = state.value as n0_2?
                if (layout != null) {
                    val offset = position.a
                    onChange!!.invoke(layout.b.g(offset))
                }
                return unit
            }
            3 -> {
                val detail = obj as ConceptDetail
                state.value = false
                if (onChange != null) {
                    onChange.invoke(detail)
                }
                return unit
            }
            else -> {
                val newValue = obj as g3.w_2
                // line breaks are stripped and the selection is kept inside the shortened text
                val sanitized = ik.t_2.i0(newValue.a.b, "\n", "")
                val selection = newValue.b
                // The selection Long is split into its upper and lower 32 bits, and each half goes
                // through b9.a_2.v with the bounds 0 and the new length. For example, ab\ncd with
                // both halves at 5 becomes abcd, with bounds 0 and 4.
                state.value = g3.w_2.b(newValue, sanitized,
                        h0_2.b(b9.a_2.v((selection shr 32).toInt(), 0, sanitized.length),
                        b9.a_2.v((selection and 0xffffffffL).toInt(), 0, sanitized.length)), 4)
                // onChange receives a QueryChanged that wraps the text with line breaks removed.
                onChange!!.invoke(QueryChanged(sanitized))
                return unit
            }
        }
    }
}
