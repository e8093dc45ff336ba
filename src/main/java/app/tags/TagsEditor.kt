/*
 * Shows an editable column of tags backed by a remembered SnapshotStateList that is seeded from
 * tags. Edits go to the list, and filterBlankTags then reports a trimmed list without blank
 * entries through onTagsChange. The listener and click action are remembered and rebuilt only when
 * the list or the callback changes. After a skipped or finished pass, the restart lambda
 * recomposes with the same arguments.
 */
package app.tags

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import listeners.InitListener
import app.theme.ScreenContentLambda
import app.ranking.ActionTask

object TagsEditor {
    @JvmField
    val lambdaTagItem: l1.e_2 = l1.e_2(InitListener(27), 1083231636, false)

    @JvmField
    val lambdaTagField: l1.e_2 = l1.e_2(ScreenContentLambda(12), 1104974569, false)

    @JvmStatic
    fun TagsField(tags: List<String>, onTagsChange: (List<String>) -> Unit, modifier: r1.p_2, composer: t_2, changed: Int): Unit {
        composer.c0(-1313267466)
        // Each parameter adds a changed bit (4, 32, 256) or an unchanged bit (2, 16, 128) to the
        // caller's flags.
        val n = changed or (if (composer.h(tags)) 4 else 2) or (if (composer.h(onTagsChange)) 32 else 16) or (if (composer.f(modifier)) 256 else 128)
        // (n and 0x93) == 146 means every parameter was reported unchanged and bit 1 is clear, so
        // the body can be skipped.
        if (composer.S(n and 1, (n and 0x93) != 146)) {
            val tagsChanged = composer.f(tags)
            var list: Any? = composer.P()
            val empty = androidx.compose.runtime.o_2.a
            // The list is rebuilt only when tags changes, so edits survive recomposition; an empty
            // tags list is seeded with f5.f_2.L("") so one field is ready to edit.
            if (tagsChanged || list === empty) {
                val list2 = SnapshotStateList<String>()
                list = list2
                list2.addAll((if (tags.isEmpty()) f5.f_2.L("") else tags) as Collection<String>)
                composer.l0(list)
            }
            val list3 = list as SnapshotStateList<String>
            val columnModifier = b0.c_2.B(modifier.d(b0.z1_2.c), 16.0f, 0.0f, 2)
            val measurePolicy = b0.w_2.a(b0.i_2.c, r1.c_2.m, composer, 0)
            val readKey = composer.T.hashCode()
            val localMap = composer.l()
            val paddedModifier = r1.a_2.c(composer, columnModifier)
            val nodeConstructor = q2.g_2.b
            // Column layout node
            composer.e0()
            if (composer.S) {
                composer.k(nodeConstructor)
            } else {
                composer.o0()
            }
            u_2.J(composer, measurePolicy, q2.g_2.f)
            u_2.J(composer, localMap, q2.g_2.e)
            u_2.x(composer, readKey, q2.g_2.g)
            u_2.F(composer, q2.g_2.h)
            u_2.J(composer, paddedModifier, q2.g_2.d)
            val modifierCompanion = r1.m_2.b
            b0.c_2.g(composer, b0.z1_2.f(modifierCompanion, 12.0f))
            // With a constant weight of 1.0 this check always passes.
            if (!(1.0f > 0.0)) {
                c0.a_2.a("invalid weight; must be greater than zero")
            }
            val rowScopeModifier = b0.f1_2(1.0f, true)
            val columnArrangement = b0.i_2.g(12.0f)
            // This reads the caller's bits for onTagsChange, so 32 means the caller marked the
            // callback changed.
            val callbackChanged = (n and 0x70) == 32
            val listChanged = composer.f(list3) or callbackChanged
            var listener: Any? = composer.P()
            if (listChanged || listener === empty) {
                // A listener built with the current list and callback; a stale one would write
                // into an old list.
                listener = t.r1_2(list3, 9, onTagsChange)
                composer.l0(listener)
            }
            dm.a_2.f(rowScopeModifier, null, null, columnArrangement, null, null, false, null, listener as (Any?) -> Any?, composer, 24576, 494)
            val clickChanged = composer.f(list3) or callbackChanged
            var clickAction: Any? = composer.P()
            if (clickChanged || clickAction === empty) {
                // The click action captures the same list as the listener, so both act on one
                // state.
                clickAction = ActionTask(onTagsChange, 9, list3)
                composer.l0(clickAction)
            }
            app.ui.x4_2.i(
                clickAction as () -> Any?,
                b0.c_2.B(modifierCompanion, 0.0f, 12.0f, 1),
                false,
                null,
                null,
                null,
                lambdaTagField,
                composer,
                805306416,
                508
            )
            kotlin.jvm.internal.q_2.v(modifierCompanion, 16.0f, composer, true)
        } else {
            composer.V()
        }
        // On restart, the call repeats with changed or 1, which forces the body to run.
        val endRestartGroup = composer.t()
        if (endRestartGroup != null) {
            endRestartGroup.d = { c: t_2, _: Int -> TagsField(tags, onTagsChange, modifier, c, u_2.M(changed or 1)) }
        }
    }

    // Reports the trimmed tags, leaving out empty ones
    @JvmStatic
    fun filterBlankTags(state: SnapshotStateList<String>, onTagsChange: (List<String>) -> Unit): Unit {
        // Trims each entry and keeps only non-empty results, so ["  a ", " ", "b"] becomes ["a",
        // "b"]; order is kept.
        val collection = ArrayList<String>(lj.o_2.Z(state, 10))
        for (str in state) {
            collection.add(ik.m_2.b1(str).toString())
        }
        val collection2 = ArrayList<String>()
        for (next in collection) {
            if (next.length > 0) {
                collection2.add(next)
            }
        }
        onTagsChange.invoke(collection2)
    }
}
