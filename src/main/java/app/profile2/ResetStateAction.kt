/*
 * Packs the arguments of three unrelated actions into six untyped fields, and lets id choose which
 * branch casts and uses them. Callers must pass values in the exact order the chosen branch reads
 * them; otherwise a cast throws ClassCastException. Branch 0 hands the sheet state, callback and
 * date states to lk.d0_2.x inside a u1_2. Branch 1 copies new values into an o1.a_2 holder and
 * drops its registered entry on a registry or key change. Any other id clears six state holders.
 */
package app.profile2

import app.ui.t5
import androidx.compose.runtime.q2_2
import androidx.compose.runtime.u1_2
import androidx.compose.runtime.z0_2
import kj.g0_2

/**
 * Shared action: [id] 0 launches the confirm coroutine, 1 updates a saveable holder,
 * any other value resets the edit states.
 */
class ResetStateAction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val id: Int
) : zj.a_2<Any?> {

    override fun invoke(): Any? {
        when (this.id) {
            0 -> {
                val scope = this.first as lk.a0_2
                val sheetState = this.second as t5
                val onConfirm = this.third as zj.d_2<*, *>
                val yearState = this.fourth as q2_2
                val monthState = this.fifth as q2_2
                val dayState = this.sixth as q2_2
                // The u1_2 built here holds the state objects themselves, with fixed trailing
                // arguments null and 2.
                lk.d0_2.x(scope, null, u1_2(sheetState, onConfirm, yearState, monthState, dayState, null, 2), 3)
            }
            1 -> {
                val holder = this.first as o1.a_2
                val saver = this.second as o1.j_2
                val registry = this.third as o1.f_2
                val query = this.fourth as String
                @Suppress("UNCHECKED_CAST")
                val types = this.sixth as Array<Any?>
                val oldRegistry = holder.b
                var changed = false
                // The registry is compared by identity, but the key by string equality. A new
                // registry instance counts as a change; an equal but distinct query string does
                // not.
                if (oldRegistry !== registry) {
                    holder.b = registry
                    changed = true
                }

                if (holder.c != query) {
                    holder.c = query
                    changed = true
                }

                // These three fields are overwritten on every call without touching changed, so
                // only a registry or key change reaches the unregister step.
                holder.a = saver
                holder.d = this.fifth
                holder.e = types
                val entry = holder.f
                // a changed registry or key makes the registered entry stale
                if (entry != null && changed) {
                    entry.unregister()
                    holder.f = null
                    holder.a()
                }
                return g0_2.a
            }
            else -> {
                val accountIdState = this.first as z0_2<Any?>
                val accountNameState = this.second as z0_2<Any?>
                val activeField = this.third as z0_2<Any?>
                val accountIdDraft = this.fourth as z0_2<Any?>
                val accountNameDraft = this.fifth as z0_2<Any?>
                val genderDraft = this.sixth as z0_2<Any?>
                // The first holder is set to false, the second to an empty string and the other
                // four to null.
                accountIdState.value = false
                accountNameState.value = ""
                activeField.value = null
                accountIdDraft.value = null
                accountNameDraft.value = null
                genderDraft.value = null
            }
        }

        return g0_2.a
    }
}
