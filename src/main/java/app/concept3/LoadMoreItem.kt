/*
 * Composable body for the list's load-more entry, called with the composer as its second argument
 * and flags as its third. Both variants remember a LoadMoreEffect built from the view model and
 * the variant, and hand it to u_2.f with Unit as the key. After that, variant 0 emits a single
 * b0.c_2.g element, while variant 1 builds a box node holding a v4_2.a indicator. When the S check
 * on flags is false, V() runs instead and nothing is emitted.
 */
package app.concept3

import app.ui.v4_2

import b0.z1_2

import y1.w_2

import app.channel.SearchViewModel

class LoadMoreItem(
    val viewModel: SearchViewModel,
    val variant: Int
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = o1 as androidx.compose.runtime.t_2
                val flags = o2 as Int
                // S receives bit 0 of flags and whether the bits under mask 0x11 differ from 16.
                // For example, flags 16 yields (0, false) and flags 17 yields (1, true).
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    val viewModel = this.viewModel
                    val changed = composer.h(viewModel)
                    // The stored effect is reused unless composer.h reports a changed view model
                    // or the slot holds o_2.a. In those cases a new effect is stored with l0, so
                    // later passes read it back through P.
                    var effect: Any? = composer.P()
                    if (changed || effect === androidx.compose.runtime.o_2.a) {
                        effect = LoadMoreEffect(viewModel, null, 0)
                        composer.l0(effect)
                    }
                    androidx.compose.runtime.u_2.f(composer, Unit, effect as Function2<*, *, *>)
                    b0.c_2.g(composer, z1_2.k(r1.m_2.b, 1))
                } else {
                    composer.V()
                }
                return Unit
            }
            else -> {
                val composer = o1 as androidx.compose.runtime.t_2
                val flags = o2 as Int
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    val viewModel = this.viewModel
                    val changed = composer.h(viewModel)
                    var effect: Any? = composer.P()
                    if (changed || effect === androidx.compose.runtime.o_2.a) {
                        effect = LoadMoreEffect(viewModel, null, 1)
                        composer.l0(effect)
                    }
                    androidx.compose.runtime.u_2.f(composer, Unit, effect as Function2<*, *, *>)
                    // Centered box holding the progress indicator
                    val modifier = r1.m_2.b
                    val boxModifier = b0.c_2.z(z1_2.d(modifier, 1.0f), 16)
                    val measurePolicy = b0.p_2.d(r1.c_2.e, false)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = r1.a_2.c(composer, boxModifier)
                    val nodeFactory = q2.g_2.b
                    // The node is either created through k with nodeFactory or taken over through
                    // o0, depending on composer.S. Either way this happens before the J, x and F
                    // calls write the measure policy, locals, key hash and modifier into it, and
                    // p(true) after the indicator ends what e0 began.
                    composer.e0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    androidx.compose.runtime.u_2.J(composer, measurePolicy, q2.g_2.f)
                    androidx.compose.runtime.u_2.J(composer, localMap, q2.g_2.e)
                    androidx.compose.runtime.u_2.x(composer, keyHash, q2.g_2.g)
                    androidx.compose.runtime.u_2.F(composer, q2.g_2.h)
                    androidx.compose.runtime.u_2.J(composer, materialized, q2.g_2.d)
                    v4_2.a(z1_2.k(modifier, 24), w_2.d(4290117376L), 0.0f, 0L, 0, 0.0f, composer, 54, 60)
                    composer.p(true)
                } else {
                    composer.V()
                }
                return Unit
            }
        }
    }
}
