/*
 * Emits one spacer whose modifier is built from size; the scope and index arguments are never
 * read.
 */
package app.profile2

import androidx.compose.runtime.t_2
import b0.z1_2
import kj.g0_2

/** Spacer item of the given height; both variants draw the same spacer. */
class SpacerLambda(
    @JvmField val size: Float,
    @JvmField val variant: Int
) : zj.h_2 {

    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val variant = this.variant
        val composer = composerArg as t_2
        val changed = changedArg as Int
        when (variant) {
            0 -> {
                // The second argument is false only when the 0x81 bits of the flags equal exactly
                // 128, for example flags 0x80. The result then chooses between emitting the spacer
                // and composer.V().
                if (composer.S(changed and 1, (changed and 0x81) != 128)) {
                    b0.c_2.g(composer, z1_2.f(r1.m_2.b, this.size))
                } else {
                    composer.V()
                }
                return g0_2.a
            }
            else -> {
                if (composer.S(changed and 1, (changed and 0x81) != 128)) {
                    b0.c_2.g(composer, z1_2.f(r1.m_2.b, this.size))
                } else {
                    composer.V()
                }
                return g0_2.a
            }
        }
    }
}
