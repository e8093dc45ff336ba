/*
 * Implements a three-argument callback whose body is chosen by mode. With a nonzero mode it keeps
 * a state built from provider, an animatable seeded from that state's value, a DraftCoroutine
 * linking the two, and a StateValueLambda over the animatable's animationState. It then hands that
 * lambda to modifierFactory and returns the resulting Modifier2. With mode 0 it casts p1 to
 * LazyItemScope and, when composer.S allows, shows CreateCharacterButton with an ActionTask built
 * from modifierFactory and provider, returning Unit. Each object is stored with l0 and rebuilt
 * only when P returns o_2.a or a change check is true.
 */
package app.concept5

import androidx.compose.runtime.b3_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import app.callbacks2.OneArgCallback
import app.callbacks2.ThreeArgCallback
import app.callbacks2.TwoArgCallback
import app.callbacks2.ZeroArgCallback
import app.drafts.DraftCoroutine
import androidx.compose.foundation.lazy.LazyItemScope
import app.ranking.ActionTask
import app.ui.content2.StateValueLambda
import app.util.AppUtils
import ui.Modifier2
import v0.OffsetAnimationDefaults
import x1.b_2

public class RecommendCardLambda(
    private val provider: ZeroArgCallback,
    private val modifierFactory: OneArgCallback,
    public final val mode: Int
) : ThreeArgCallback {
    public override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as t_2
        // The bit tests on changed decide whether the mode 0 branch draws the button or calls V.
        val changed = (p3 as Int)
        when {
            mode != 0 -> {
                composer.b0(759876635)
                var rememberedValue = composer.P()
                // This block runs only when P returns o_2.a. Later calls that get the stored value
                // back reuse the same state.
                if (rememberedValue == o_2.a) {
                    rememberedValue = u_2.t(provider)
                    composer.l0(rememberedValue)
                }
                val state = rememberedValue as b3_2<b_2>
                var animatable = composer.P()
                if (animatable == o_2.a) {
                    val v = state.value as b_2
                    // The animatable starts from field a of the state's current b_2 value and uses
                    // the offset converter and visibility threshold from OffsetAnimationDefaults.
                    animatable = t.c_2(
                        b_2(v.a),
                        OffsetAnimationDefaults.offsetConverter,
                        b_2(OffsetAnimationDefaults.visibilityThreshold),
                        8
                    )
                    composer.l0(animatable)
                }
                val rotation = animatable as t.c_2
                val changedInvalidation = composer.h(rotation)
                var rememberedCoroutine = composer.P()
                // A new DraftCoroutine is stored when h reports true for rotation as well as when
                // nothing is stored yet.
                if (changedInvalidation || rememberedCoroutine == o_2.a) {
                    rememberedCoroutine = DraftCoroutine(state, rotation, null, 15)
                    composer.l0(rememberedCoroutine)
                }
                u_2.f(composer, Unit, rememberedCoroutine as TwoArgCallback)
                val animatedValue = rotation.animationState
                val changedRotation = composer.f(animatedValue)
                var rotationModifier = composer.P()
                if (changedRotation || rotationModifier == o_2.a) {
                    // The stored lambda is rebuilt when f reports true for animatedValue.
                    // modifierFactory receives it as a Function0.
                    rotationModifier = StateValueLambda(animatedValue, 5)
                    composer.l0(rotationModifier)
                }
                val modifier2 = modifierFactory.invoke(rotationModifier as Function0<*>) as Modifier2
                // This p(false) pairs with the b0 call at the top of this branch and runs before
                // the return.
                composer.p(false)
                return modifier2
            }
            else -> {
                val arg = p1 as LazyItemScope
                // The second argument is (changed and 17) != 16. With changed = 16 it is false;
                // with 0 or 17 it is true.
                if (composer.S(changed and 1, (changed and 17) != 16)) {
                    val changedDraft =
                        composer.f(provider) or composer.f(modifierFactory)
                    var action = composer.P()
                    if (changedDraft || action == o_2.a) {
                        action = ActionTask(modifierFactory, 2, provider)
                        composer.l0(action)
                    }
                    AppUtils.CreateCharacterButton(action as ZeroArgCallback, composer, 0)
                } else {
                    // When S returns false, V is called instead and no button is created.
                    composer.V()
                }
                return Unit
            }
        }
    }
}
