/*
 * Supplies the composable content for several text fields with a hint, one button label and one
 * list screen from a single callback class. The kind given at construction picks which branch
 * invoke runs on every call. Each text-field branch receives an inner text field lambda, a
 * composer of type t_2 and an Int of flags, and adjusts those flags. When the composer's S check
 * passes, it shows a hint only while input is empty (blank for kind 2) and then emits the inner
 * text field. Kinds 0, 1, 3, 4, 6 and 7 first set up a box node through ComposeNodeSlots and u_2.
 * Kind 5 renders input as a label, and any other kind passes input and a Modifier2 to
 * ConceptListScreen.
 */
package app.report

import app.callbacks2.ThreeArgCallback
import app.compose.ConceptListUi
import app.concept.ui.ConceptDialogsKt
import app.ui.AppButton
import app.ui.ToStringHelper
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import graphics.AppColors
import graphics.ColorFactory
import layout.BadgeComposables
import layout.ButtonScope
import layout.LayoutModifiers
import layout.SizeModifiers
import node.ComposeNodeSlots
import strings.StringUtils
import text.ButtonStyle
import ui.Alignments
import ui.ComposedModifiers
import ui.Modifier2
import ui.ModifierCompanion

/**
 * One class serves every kind. Callers fix both the branch and the text at construction because
 * both fields are read-only vals, exposed to Java as plain fields through JvmField.
 */
class PlaceholderLambda(
    @JvmField val input: String,
    @JvmField val kind: Int,
) : ThreeArgCallback {

    /**
     * Casts the three untyped arguments according to kind, so arguments of the wrong type make the
     * cast throw before anything is emitted. No branch reads the return value of the calls it
     * makes.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any {
        when (kind) {
            0 -> {
                val innerTextField = o1 as Function2<Any?, Any?, Any?>
                val composer = o2 as t_2
                // The incoming Int is copied into a var because the branch may add bits to it
                // before using it.
                val _ignored_changed = o3 as Int
                var changed = _ignored_changed
                // When both bits under mask 6 are clear, the branch fills them from composer.h on
                // the lambda: 4 when that call returns true, 2 otherwise. Example: changed = 0
                // becomes 4 or 2, while changed = 2 keeps its value because 2 and 6 is 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.h(innerTextField)) 4 else 2)
                }
                // The second argument is false only when the bits under mask 0x13 equal exactly
                // 18. Example: changed = 18 gives 18 and 0x13 = 18, so false; changed = 4 gives 0,
                // so true. Together with changed and 1, this call decides between the content
                // below and the composer.V call in the else part.
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    // Box node that holds the placeholder text and the inner text field
                    val measurePolicy = BadgeComposables.boxMeasurePolicy(Alignments.topStart, false)
                    // The key hash, local map and materialized modifier are all read before e0 is
                    // called, then written into the node by the u_2 calls further down.
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    // Materializes the plain companion modifier, so this box gets no size or
                    // padding of its own.
                    val materialized = ComposedModifiers.materialize(composer, ModifierCompanion.INSTANCE)
                    val nodeConstructor = ComposeNodeSlots.nodeConstructor
                    composer.e0()
                    // This is the field S, not the method S used above. It picks between k with
                    // the node constructor and o0.
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.o0()
                    }
                    // Five ComposeNodeSlots entries are applied in a fixed order: measure policy,
                    // local map, key hash, initNode, then the modifier. initNode takes no value
                    // and goes through u_2.F instead of J or x.
                    u_2.J(composer, measurePolicy, ComposeNodeSlots.setMeasurePolicy)
                    u_2.J(composer, localMap, ComposeNodeSlots.setLocalMap)
                    u_2.x(composer, keyHash, ComposeNodeSlots.setKeyHash)
                    u_2.F(composer, ComposeNodeSlots.initNode)
                    u_2.J(composer, materialized, ComposeNodeSlots.setModifier)
                    // Only a zero-length string shows the hint, so a string of spaces counts as
                    // content here. Kind 2 tests with isBlank instead.
                    if (input.length == 0) {
                        // Both arms of this test call b0 with their own constant and then
                        // p(false), so the same pair of calls happens whether or not the hint is
                        // drawn. The constants differ per arm and per kind.
                        composer.b0(-766548911)
                        // The hint size comes from dpToEm with 13 and the composer, and the weight
                        // is the regular ButtonStyle.
                        val fontSize = ConceptDialogsKt.dpToEm(13, composer)
                        val fontWeight = ButtonStyle.regular
                        // This is a positional call. The second argument is a modifier slot (null
                        // here, padding in kind 3), the third a colour from copyWithAlpha at 0.54,
                        // then size and weight. The last three Ints are passed as literals and
                        // differ between kinds.
                        AppButton.text(
                            "详细描述举报原因-必填",
                            null,
                            AppColors.copyWithAlpha(0.54f, AppColors.defaultColor),
                            fontSize,
                            fontWeight,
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
                            1573254,
                            0,
                            262058
                        )
                        composer.p(false)
                    } else {
                        composer.b0(-766251156)
                        composer.p(false)
                    }

                    // This runs after the hint, so the inner text field is emitted second inside
                    // the same box. It receives only the flag bits under 0xE; for example, changed
                    // = 0x14 passes 4.
                    ToStringHelper.showInnerTextField(
                        changed and 0xE,
                        composer,
                        innerTextField,
                        true
                    )
                } else {
                    // Reached when the S check returns false: neither the box, the hint nor the
                    // inner text field is emitted on this call.
                    composer.V()
                }
            }

            // Same layout as kind 0, but with a different hint, a size from dpToEm(14), a colour
            // built from an ARGB value at alpha 0.43, and no font weight.
            1 -> {
                val innerTextField = o1 as Function2<Any?, Any?, Any?>
                val composer = o2 as t_2
                val _ignored_changed = o3 as Int
                var changed = _ignored_changed
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.h(innerTextField)) 4 else 2)
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    val measurePolicy = BadgeComposables.boxMeasurePolicy(Alignments.topStart, false)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = ComposedModifiers.materialize(composer, ModifierCompanion.INSTANCE)
                    val nodeConstructor = ComposeNodeSlots.nodeConstructor
                    composer.e0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.o0()
                    }
                    u_2.J(composer, measurePolicy, ComposeNodeSlots.setMeasurePolicy)
                    u_2.J(composer, localMap, ComposeNodeSlots.setLocalMap)
                    u_2.x(composer, keyHash, ComposeNodeSlots.setKeyHash)
                    u_2.F(composer, ComposeNodeSlots.initNode)
                    u_2.J(composer, materialized, ComposeNodeSlots.setModifier)
                    if (input.length == 0) {
                        composer.b0(-1298652038)
                        AppButton.text(
                            "输入其它类型名称（最多5字）",
                            null,
                            AppColors.copyWithAlpha(
                                0.43f,
                                ColorFactory.fromArgb(4292467161L)
                            ),
                            ConceptDialogsKt.dpToEm(14, composer),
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
                            390,
                            0,
                            262122
                        )
                        composer.p(false)
                    } else {
                        composer.b0(-1298379114)
                        composer.p(false)
                    }

                    ToStringHelper.showInnerTextField(
                        changed and 0xE,
                        composer,
                        innerTextField,
                        true
                    )
                } else {
                    composer.V()
                }

            }

            // Unlike the other text-field kinds, this branch sets up no box node: the hint and the
            // inner text field are emitted without the ComposeNodeSlots steps.
            2 -> {
                val innerTextField = o1 as Function2<Any?, Any?, Any?>
                val composer = o2 as t_2
                val _ignored_changed = o3 as Int
                var changed = _ignored_changed
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.h(innerTextField)) 4 else 2)
                }

                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    // The test here is StringUtils.isBlank rather than the length == 0 check used
                    // by the other kinds.
                    if (StringUtils.isBlank(input)) {
                        composer.b0(684664179)
                        // No font size is given (0L), the Int arguments 2 and 1 sit where other
                        // kinds pass 0, and the second trailing flag is 24960 instead of 0.
                        AppButton.text(
                            "说点什么…",
                            null,
                            AppColors.copyWithAlpha(0.5f, AppColors.defaultColor),
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            2,
                            false,
                            1,
                            0,
                            null,
                            composer,
                            390,
                            24960,
                            241658
                        )
                        composer.p(false)
                    } else {
                        composer.b0(684923370)
                        composer.p(false)
                    }

                    // The inner text field is invoked directly with the composer and the masked
                    // flags, instead of through ToStringHelper.showInnerTextField.
                    innerTextField.invoke(composer, changed and 0xE)
                } else {
                    composer.V()
                }

            }

            // Like kind 0, but the box fills the full width and the hint carries padding.
            3 -> {
                val innerTextField = o1 as Function2<Any?, Any?, Any?>
                val composer = o2 as t_2
                val _ignored_changed = o3 as Int
                var changed = _ignored_changed
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.h(innerTextField)) 4 else 2)
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    val modifier = ModifierCompanion.INSTANCE
                    // fillMaxWidth with fraction 1.0 is built only for the box. The bare companion
                    // in modifier is kept separately as the base for the hint's padding.
                    val fillModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                    val measurePolicy = BadgeComposables.boxMeasurePolicy(Alignments.topStart, false)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = ComposedModifiers.materialize(composer, fillModifier)
                    val nodeConstructor = ComposeNodeSlots.nodeConstructor
                    composer.e0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.o0()
                    }
                    u_2.J(composer, measurePolicy, ComposeNodeSlots.setMeasurePolicy)
                    u_2.J(composer, localMap, ComposeNodeSlots.setLocalMap)
                    u_2.x(composer, keyHash, ComposeNodeSlots.setKeyHash)
                    u_2.F(composer, ComposeNodeSlots.initNode)
                    u_2.J(composer, materialized, ComposeNodeSlots.setModifier)
                    if (input.length == 0) {
                        composer.b0(887414015)
                        val textColor = AppColors.copyWithAlpha(
                            0.43f,
                            ColorFactory.fromArgb(4292467161L)
                        )
                        val fontSize = ConceptDialogsKt.dpToEm(13, composer)
                        // The padding is built from the plain companion with 16, 0 and a trailing
                        // 2, not from the full-width modifier, so the hint does not inherit the
                        // box's width rule.
                        AppButton.text(
                            "请描述你想要生成的形象",
                            LayoutModifiers.padding(modifier, 16f, 0.0f, 2),
                            textColor,
                            fontSize,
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
                            438,
                            0,
                            262120
                        )
                        composer.p(false)
                    } else {
                        composer.b0(887710685)
                        composer.p(false)
                    }

                    ToStringHelper.showInnerTextField(
                        changed and 0xE,
                        composer,
                        innerTextField,
                        true
                    )
                } else {
                    composer.V()
                }

            }

            // Same structure as kind 1. It differs only in the hint text, alpha 0.35 on the
            // default colour, and the b0 constants.
            4 -> {
                val innerTextField = o1 as Function2<Any?, Any?, Any?>
                val composer = o2 as t_2
                val _ignored_changed = o3 as Int
                var changed = _ignored_changed
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.h(innerTextField)) 4 else 2)
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    val measurePolicy = BadgeComposables.boxMeasurePolicy(Alignments.topStart, false)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = ComposedModifiers.materialize(composer, ModifierCompanion.INSTANCE)
                    val nodeConstructor = ComposeNodeSlots.nodeConstructor
                    composer.e0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.o0()
                    }
                    u_2.J(composer, measurePolicy, ComposeNodeSlots.setMeasurePolicy)
                    u_2.J(composer, localMap, ComposeNodeSlots.setLocalMap)
                    u_2.x(composer, keyHash, ComposeNodeSlots.setKeyHash)
                    u_2.F(composer, ComposeNodeSlots.initNode)
                    u_2.J(composer, materialized, ComposeNodeSlots.setModifier)
                    if (input.length == 0) {
                        composer.b0(-718388466)
                        AppButton.text(
                            "给图片的角色换个类型或换一身衣服",
                            null,
                            AppColors.copyWithAlpha(0.35f, AppColors.defaultColor),
                            ConceptDialogsKt.dpToEm(14, composer),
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
                            390,
                            0,
                            262122
                        )
                        composer.p(false)
                    } else {
                        composer.b0(-718118425)
                        composer.p(false)
                    }

                    ToStringHelper.showInnerTextField(
                        changed and 0xE,
                        composer,
                        innerTextField,
                        true
                    )
                } else {
                    composer.V()
                }

            }

            // Button content: o1 is cast to ButtonScope, and input itself is rendered as the label
            // with a size from dpToEm(15) and the medium weight.
            5 -> {
                o1 as ButtonScope
                val composer = o2 as t_2
                val changed = o3 as Int
                // This branch adds no bits of its own and tests the raw Int with mask 0x11 against
                // 16. For example, changed = 16 gives false and changed = 0 gives true.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val fontSize = ConceptDialogsKt.dpToEm(15, composer)
                    val fontWeight = ButtonStyle.medium
                    // The colour is passed as 0L and no modifier is given, unlike the hint calls
                    // in the other kinds.
                    AppButton.text(
                        input,
                        null,
                        0L,
                        fontSize,
                        fontWeight,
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
                        262062
                    )
                } else {
                    composer.V()
                }
            }

            // Same structure as kind 4, but with a size from dpToEm(16) and its own hint and b0
            // constants.
            6 -> {
                val innerTextField6 = o1 as Function2<Any?, Any?, Any?>
                val composer = o2 as t_2
                val _ignored_changed = o3 as Int
                var changed = _ignored_changed
                // The flag test reads composer.h on innerTextField6, exactly as the other
                // text-field kinds do on their lambda.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.h(innerTextField6)) 4 else 2)
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    val measurePolicy = BadgeComposables.boxMeasurePolicy(Alignments.topStart, false)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = ComposedModifiers.materialize(composer, ModifierCompanion.INSTANCE)
                    val nodeConstructor = ComposeNodeSlots.nodeConstructor
                    composer.e0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.o0()
                    }
                    u_2.J(composer, measurePolicy, ComposeNodeSlots.setMeasurePolicy)
                    u_2.J(composer, localMap, ComposeNodeSlots.setLocalMap)
                    u_2.x(composer, keyHash, ComposeNodeSlots.setKeyHash)
                    u_2.F(composer, ComposeNodeSlots.initNode)
                    u_2.J(composer, materialized, ComposeNodeSlots.setModifier)
                    if (input.length == 0) {
                        composer.b0(9071524)
                        AppButton.text(
                            "描述你想要的角色形象长什么样子",
                            null,
                            AppColors.copyWithAlpha(
                                0.35f,
                                AppColors.defaultColor
                            ),
                            ConceptDialogsKt.dpToEm(16, composer),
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
                            390,
                            0,
                            262122
                        )
                        composer.p(false)
                    } else {
                        composer.b0(9340604)
                        composer.p(false)
                    }

                    ToStringHelper.showInnerTextField(
                        changed and 0xE,
                        composer,
                        innerTextField6,
                        true
                    )
                } else {
                    composer.V()
                }

            }

            // A full-width box like kind 3, but its children align centerStart. The hint colour is
            // a fixed ARGB value with no alpha copy, sized from dpToEm(15).
            7 -> {
                val innerTextField = o1 as Function2<Any?, Any?, Any?>
                val composer = o2 as t_2
                val _ignored_changed = o3 as Int
                var changed = _ignored_changed
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.h(innerTextField)) 4 else 2)
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    val fillModifier = SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f)
                    // centerStart is the only alignment here that differs from the topStart used
                    // by the other box kinds.
                    val measurePolicy = BadgeComposables.boxMeasurePolicy(Alignments.centerStart, false)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = ComposedModifiers.materialize(composer, fillModifier)
                    val nodeConstructor = ComposeNodeSlots.nodeConstructor
                    composer.e0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.o0()
                    }
                    u_2.J(composer, measurePolicy, ComposeNodeSlots.setMeasurePolicy)
                    u_2.J(composer, localMap, ComposeNodeSlots.setLocalMap)
                    u_2.x(composer, keyHash, ComposeNodeSlots.setKeyHash)
                    u_2.F(composer, ComposeNodeSlots.initNode)
                    u_2.J(composer, materialized, ComposeNodeSlots.setModifier)
                    if (input.length == 0) {
                        composer.b0(-794806726)
                        AppButton.text(
                            "请输入手机号",
                            null,
                            ColorFactory.fromArgb(4287401100L),
                            ConceptDialogsKt.dpToEm(15, composer),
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
                            390,
                            0,
                            262122
                        )
                        composer.p(false)
                    } else {
                        composer.b0(-794583774)
                        composer.p(false)
                    }

                    ToStringHelper.showInnerTextField(
                        changed and 0xE,
                        composer,
                        innerTextField,
                        true
                    )
                } else {
                    composer.V()
                }

            }

            else -> {
                // Default for any kind outside 0 to 7: o1 must be a Modifier2.
                val modifier = o1 as Modifier2
                val composer = o2 as t_2
                val _ignored_changed = o3 as Int
                var changed = _ignored_changed
                if ((changed and 6) == 0) {
                    // The flag bits are filled from composer.f on the modifier rather than from
                    // composer.h.
                    changed = changed or (if (composer.f(modifier)) 4 else 2)
                }
                // (changed shl 3) and 0x70 shifts the modifier's flag bits up three places for the
                // callee. For example, changed = 4 gives 32 and changed = 2 gives 16; changed = 20
                // gives 160 and 0x70 = 32, so higher bits are dropped.
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    // The arguments go in the order masked flags, composer, input, modifier, which
                    // is not the order in which invoke received them.
                    ConceptListUi.ConceptListScreen(
                        (changed shl 3) and 0x70,
                        composer,
                        input,
                        modifier
                    )
                } else {
                    composer.V()
                }

            }
        }
        // Every branch that completes ends here, so invoke returns Unit whatever the kind and
        // whether or not anything was emitted.
        return Unit
    }
}
