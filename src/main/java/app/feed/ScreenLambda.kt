/*
 * Supplies the bodies of several three-argument Compose lambdas, selected by kind, all reading or
 * writing the one state object passed in. Kind 0 switches on a page index to show one of four tab
 * screens. Kinds 2 and 3 bind an editable tags list or title to the state through remembered
 * setter callbacks. Kinds 4 and 5 draw a clickable faded full-size backdrop. Kind 1 and the
 * fallback render labels from ProfileState and PromptUiState. The state's value type therefore
 * depends on kind, and a mismatch fails at the cast.
 */
package app.feed

import androidx.compose.runtime.o_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import androidx.compose.runtime.z0_2
import app.callbacks2.OneArgCallback
import app.callbacks2.ThreeArgCallback
import app.callbacks2.ZeroArgCallback
import app.card.CardKt
import app.concept.create.StateClickAction
import app.concept.ui.ConceptDialogsKt
import app.firsttab.FirstTabKt
import app.foundation.Clickables
import app.graphics.AppColors
import app.graphics.ColorFactory
import app.interaction.InteractionSourceHolder
import app.layout.BadgeKt
import app.layout.LayoutModifiers
import app.layout.PaddingInsets
import app.layout.Sizes
import app.modifier.Alignments
import app.modifier.ComposedModifiers
import app.modifier.ModifierCompanion
import app.node.ComposeNodeSlots
import app.onboarding.PromptUiState
import app.profile.ProfileState
import app.profile.TabBarKt
import app.remember.InteractionFactory
import app.secondtab.SecondTabKt
import app.tags.TagsEditor
import app.text.FontWeights
import app.thirdtab.ThirdTabKt
import app.ui.AppButton
import app.ui.StateSetterFunction

/**
 * kind picks the branch; any value other than 0 to 5 uses the final generating-label branch.
 */
class ScreenLambda(
    val state: z0_2<*>,
    val kind: Int,
) : ThreeArgCallback {
    override fun invoke(arg: Any?, composerArg: Any?, flagsArg: Any?): Any {
        when (kind) {
            0 -> {
                val page = arg as Int
                val composer = composerArg as t_2
                var flags = flagsArg as Int
                // When the bits under mask 6 are both clear, the page is checked with d, and flags
                // gains 4 if d returns true or 2 otherwise. For example, flags 0 with d false
                // becomes 2.
                if (flags and 6 == 0) flags = flags or if (composer.d(page)) 4 else 2
                // The second argument to S is false only when flags and 0x13 equals 18. Flags 2
                // yields 2 (true), and flags 18 yields 18 (false). If S returns false, V runs
                // instead of any page.
                if (composer.S(flags and 1, flags and 0x13 != 18)) {
                    val stateRef = state
                    // Each page branch opens with b0 and its own constant and ends with p(false).
                    // Pages 0, 1 and 3 cast state.value to a non-null Boolean, so a null value
                    // throws here.
                    when (page) {
                        0 -> {
                            composer.b0(-810184249)
                            FirstTabKt.FirstTab(
                                null,
                                stateRef.value as Boolean,
                                composer,
                                0,
                            )
                            composer.p(false)
                        }
                        1 -> {
                            composer.b0(-810180916)
                            SecondTabKt.SecondTab(
                                null,
                                stateRef.value as Boolean,
                                null,
                                composer,
                                0,
                            )
                            composer.p(false)
                        }
                        2 -> {
                            composer.b0(-810177411)
                            // The third tab is the only one of the four that does not read the
                            // state.
                            ThirdTabKt.ThirdTab(null, composer, 0)
                            composer.p(false)
                        }
                        3 -> {
                            composer.b0(-810175350)
                            TabBarKt.FilterScreen(
                                null,
                                false,
                                0,
                                stateRef.value as Boolean,
                                null,
                                composer,
                                0,
                                23,
                            )
                            composer.p(false)
                        }
                        else -> {
                            composer.b0(-810172204)
                            // Fallback for an unexpected page index: a full-size box node with a label
                            val measurePolicy = BadgeKt.measurePolicy(Alignments.center, false)
                            val keyHash = composer.T.hashCode()
                            val localMap = composer.l()
                            val modifier = ComposedModifiers.materialize(composer, Sizes.fillMaxSize)
                            val factory = ComposeNodeSlots.nodeFactory
                            composer.e0()
                            if (composer.S) composer.k(factory) else composer.o0()
                            u_2.J(composer, measurePolicy, ComposeNodeSlots.setMeasurePolicy)
                            u_2.J(composer, localMap, ComposeNodeSlots.setLocalMap)
                            u_2.x(composer, keyHash, ComposeNodeSlots.setKeyHash)
                            u_2.F(composer, ComposeNodeSlots.attachAction)
                            u_2.J(composer, modifier, ComposeNodeSlots.setModifier)
                            AppButton(
                                "Unknown tab", null, AppColors.primary, 0L, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, composer, 390, 0, 262138,
                            )
                            // The p(true) after the label matches the e0 call, and the final
                            // p(false) matches this branch's b0, so the two must stay in this
                            // order.
                            composer.p(true)
                            composer.p(false)
                        }
                    }
                } else {
                    composer.V()
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as t_2
                val flags = flagsArg as Int
                // Mask 0x11 keeps bits 1 and 16. Flags 16 yields 16 and passes false to S; flags
                // 17 yields 17 and passes true.
                if (composer.S(flags and 1, flags and 0x11 != 16)) {
                    // A null taskRemainCount counts as 0, and the count is appended after the
                    // middle dot only when it is positive. For example, 3 gives 生成次数·3, while 0 or
                    // a negative value gives the bare 生成次数.
                    val totalCount = (state.value as ProfileState).taskRemainCount ?: 0
                    AppButton(
                        if (totalCount > 0) "生成次数·$totalCount" else "生成次数",
                        null,
                        AppColors.primary,
                        ConceptDialogsKt.InstantiateIntegerMap(13, composer),
                        FontWeights.emphasis,
                        null,
                        0L,
                        null,
                        null,
                        ConceptDialogsKt.InstantiateIntegerMap(18, composer),
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        1573248,
                        0,
                        260010,
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            2 -> {
                val padding = arg as PaddingInsets
                val composer = composerArg as t_2
                var flags = flagsArg as Int
                // This is the same flag setup as kind 0, but it checks the padding with f instead
                // of checking an Int with d.
                if (flags and 6 == 0) flags = flags or if (composer.f(padding)) 4 else 2
                if (composer.S(flags and 1, flags and 0x13 != 18)) {
                    val stateRef = state
                    val tags = stateRef.value as List<String>
                    // The setter is rebuilt when f reports a change for the state or when P
                    // returns the o_2.a marker. It is then stored with l0 so later passes reuse
                    // it, and code 20 is used for tags.
                    val changed = composer.f(stateRef)
                    var onTagsChange = composer.P()
                    if (changed || onTagsChange === o_2.a) {
                        onTagsChange = StateSetterFunction(stateRef, 20)
                        composer.l0(onTagsChange)
                    }
                    // The padding received as the lambda argument is applied to the field's
                    // modifier.
                    TagsEditor.TagsField(tags, onTagsChange as OneArgCallback, LayoutModifiers.applyPadding(ModifierCompanion.instance, padding), composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            3 -> {
                val padding = arg as PaddingInsets
                val composer = composerArg as t_2
                var flags = flagsArg as Int
                if (flags and 6 == 0) flags = flags or if (composer.f(padding)) 4 else 2
                if (composer.S(flags and 1, flags and 0x13 != 18)) {
                    val stateRef = state
                    val title = stateRef.value as String
                    val changed = composer.f(stateRef)
                    var onTitleChange = composer.P()
                    if (changed || onTitleChange === o_2.a) {
                        // This matches kind 2, but it uses code 19 and a String value; a null or
                        // non-String value fails the cast above.
                        onTitleChange = StateSetterFunction(stateRef, 19)
                        composer.l0(onTitleChange)
                    }
                    CardKt.CardTitle(title, onTitleChange as OneArgCallback, LayoutModifiers.applyPadding(ModifierCompanion.instance, padding), composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            4 -> {
                val composer = composerArg as t_2
                // Kinds 4 and 5 do not consult flags and always draw. They differ only in the
                // StateClickAction code: 8 here and 9 below.
                val modifier = Clickables.background(Sizes.fillMaxSize, AppColors.fade(0.5F, AppColors.fadeBase), ColorFactory.defaultShape)
                val cached = composer.P()
                val empty = o_2.a
                // The result of P is used as the interaction source unless it is the o_2.a marker,
                // in which case InteractionFactory.create supplies one.
                val interactionSource = (if (cached === empty) InteractionFactory.create(composer) else cached) as InteractionSourceHolder
                val stateRef = state
                val changed = composer.f(stateRef)
                // P is read a second time for the click callback. The callback is rebuilt and
                // stored with l0 when f reports a change for the state or when the marker comes
                // back.
                var onClick = composer.P()
                if (changed || onClick === empty) {
                    onClick = StateClickAction(stateRef, 8)
                    composer.l0(onClick)
                }
                // The faded backdrop modifier is wrapped with clickable, so a tap anywhere on the
                // full-size area runs the stored callback.
                BadgeKt.Badge(Clickables.clickable(modifier, interactionSource, null, false, null, onClick as ZeroArgCallback, 28), composer, 0)
                return Unit
            }
            5 -> {
                val composer = composerArg as t_2
                val modifier = Clickables.background(Sizes.fillMaxSize, AppColors.fade(0.5F, AppColors.fadeBase), ColorFactory.defaultShape)
                val cached = composer.P()
                val empty = o_2.a
                val interactionSource = (if (cached === empty) InteractionFactory.create(composer) else cached) as InteractionSourceHolder
                val stateRef = state
                val changed = composer.f(stateRef)
                var onClick = composer.P()
                if (changed || onClick === empty) {
                    onClick = StateClickAction(stateRef, 9)
                    composer.l0(onClick)
                }
                BadgeKt.Badge(Clickables.clickable(modifier, interactionSource, null, false, null, onClick as ZeroArgCallback, 28), composer, 0)
                return Unit
            }
            else -> {
                val composer = composerArg as t_2
                val flags = flagsArg as Int
                // The fallback uses the same 0x11 check as kind 1. When isGenerating is true it
                // shows 生成中..., and otherwise it shows 立即生成.
                if (composer.S(flags and 1, flags and 0x11 != 16)) {
                    AppButton(
                        if ((state.value as PromptUiState).isGenerating) "生成中..." else "立即生成",
                        null,
                        0L,
                        ConceptDialogsKt.InstantiateIntegerMap(16, composer),
                        FontWeights.strong,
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
                        1572864,
                        0,
                        262062,
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
        }
    }
}
