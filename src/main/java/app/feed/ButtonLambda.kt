/*
 * Renders several parts of a Compose screen from one callback type: kind picks the body, and every
 * kind shares the single state object. Kind 0 builds a full-size Surface whose content is a kind 1
 * lambda. Kind 1 in turn places a TopBar, whose action slot is a kind 2 lambda, followed by a
 * Banner, so these three form one nested chain built from the same state. Kind 3 draws a follow
 * label inside a centered box, and any other kind draws a plain button.
 */
package app.feed

import androidx.compose.runtime.o_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import androidx.compose.runtime.z0_2
import app.actions.ActionSingletons
import app.banner.BannerComposables
import app.callbacks2.TwoArgCallback
import app.callbacks2.ZeroArgCallback
import app.concept.create.StateClickAction
import app.concept.ui.ConceptDialogsKt
import app.graphics.AppColors
import app.graphics.ColorFactory
import app.lambda.ComposableLambdas
import app.layout.BadgeKt
import app.layout.Sizes
import app.modifier.Alignments
import app.modifier.ComposedModifiers
import app.modifier.ModifierCompanion
import app.node.ComposeNodeSlots
import app.text.FontWeights
import app.ui.ActionButtons
import app.ui.AppButton
import app.ui.StateUpdateAction
import app.ui.SurfaceHost
import app.ui.TopBarKt

/**
 * kind selects which body invoke runs; any value outside 0 to 3 falls through to the plain button
 * branch.
 */
class ButtonLambda(
    val state: z0_2<*>,
    val kind: Int,
) : TwoArgCallback {
    override fun invoke(composerArg: Any?, flagsArg: Any?): Any {
        when (kind) {
            0 -> {
                val composer = composerArg as t_2
                val flags = flagsArg as Int
                // The second argument to S is false only when flags and 3 equals 2. For flags 2 it
                // is false (2 and 3 is 2), and for flags 3 it is true. When S returns false, only
                // V runs and nothing is drawn.
                if (composer.S(flags and 1, flags and 3 != 2)) {
                    SurfaceHost.Surface(
                        Sizes.fillMaxSize, null, 0L, 0L, 0.0F, 0.0F, null,
                        ComposableLambdas.remember(-1620398436, ButtonLambda(state, 1), composer),
                        composer, 12582918, 126,
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as t_2
                val flags = flagsArg as Int
                if (composer.S(flags and 1, flags and 3 != 2)) {
                    TopBarKt.TopBar(
                        FeedSingletons.titleContent, null,
                        ComposableLambdas.remember(36286870, ButtonLambda(state, 2), composer),
                        null, 0.0F, null, null, composer, 390, 250,
                    )
                    // Banner is called after TopBar returns, so it follows the bar in the
                    // Surface's content.
                    BannerComposables.Banner(null, composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            2 -> {
                val composer = composerArg as t_2
                val flags = flagsArg as Int
                if (composer.S(flags and 1, flags and 3 != 2)) {
                    // The value from P is reused across passes. Only when it is the o_2.a marker
                    // is a new StateUpdateAction with code 9 built and stored with l0, so the icon
                    // button keeps one callback instance.
                    var onClick = composer.P()
                    if (onClick === o_2.a) {
                        onClick = StateUpdateAction(state, 9)
                        composer.l0(onClick)
                    }
                    ActionButtons.iconButton(onClick as ZeroArgCallback, null, false, null, null, FeedSingletons.iconContent, composer, 1572870, 62)
                } else {
                    composer.V()
                }
                return Unit
            }
            3 -> {
                val composer = composerArg as t_2
                val flags = flagsArg as Int
                if (composer.S(flags and 1, flags and 3 != 2)) {
                    val companion = ModifierCompanion.instance
                    val fillModifier = Sizes.fillFraction(companion, 1.0F)
                    // Box node holding the follow label
                    val measurePolicy = BadgeKt.measurePolicy(Alignments.center, false)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val modifier = ComposedModifiers.materialize(composer, fillModifier)
                    val factory = ComposeNodeSlots.nodeFactory
                    composer.e0()
                    // Whether composer.S is set decides between k with the factory and o0. The J,
                    // x and F calls that follow then apply the measure policy, locals, key hash,
                    // attach action and modifier in that order.
                    if (composer.S) composer.k(factory) else composer.o0()
                    u_2.J(composer, measurePolicy, ComposeNodeSlots.setMeasurePolicy)
                    u_2.J(composer, localMap, ComposeNodeSlots.setLocalMap)
                    u_2.x(composer, keyHash, ComposeNodeSlots.setKeyHash)
                    u_2.F(composer, ComposeNodeSlots.attachAction)
                    u_2.J(composer, modifier, ComposeNodeSlots.setModifier)
                    val textModifier = Sizes.wrapContent(companion, 3)
                    // A null value and false both count as not followed, which gives the 关注 label
                    // and the fixed ARGB color. Only true gives 已关注 with the primary color, and
                    // the value is read again for the color.
                    val followed = state.value as Boolean?
                    AppButton(
                        if (followed == true) "已关注" else "关注",
                        textModifier,
                        if ((state.value as Boolean?) == true) AppColors.primary else ColorFactory.fromArgb(4279505943L),
                        ConceptDialogsKt.InstantiateIntegerMap(11, composer),
                        FontWeights.emphasis,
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
                        1572912,
                        0,
                        262056,
                    )
                    // p(true) comes after the AppButton call and matches the e0 call above, so the
                    // label is emitted inside the box node.
                    composer.p(true)
                } else {
                    composer.V()
                }
                return Unit
            }
            else -> {
                val composer = composerArg as t_2
                val flags = flagsArg as Int
                if (composer.S(flags and 1, flags and 3 != 2)) {
                    // This uses the same caching as kind 2, but the stored callback is a
                    // StateClickAction with code 16.
                    var onClick = composer.P()
                    if (onClick === o_2.a) {
                        onClick = StateClickAction(state, 16)
                        composer.l0(onClick)
                    }
                    ActionButtons.button(onClick as ZeroArgCallback, null, false, null, null, null, ActionSingletons.buttonContent, composer, 805306374, 510)
                } else {
                    composer.V()
                }
                return Unit
            }
        }
    }
}
