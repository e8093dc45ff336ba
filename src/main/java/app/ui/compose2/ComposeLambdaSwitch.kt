/*
 * Runs one of many composable bodies from a single three-argument callback, choosing the body by
 * the caseIndex fixed at construction. Every case takes a Composer as the second argument, and
 * every case except 0 takes an Int flag word as the third. Case 0 also takes a Modifier2 chain as
 * the first argument and returns an extended chain. Cases 1 and 2 take a two-argument content
 * callback. The remaining cases ignore the first argument and return Unit. Most bodies share one
 * pattern: ask the composer whether to run, emit one composable if so, and otherwise skip to the
 * end of the current group; case 28 instead builds a layout node by hand and puts a spinner inside
 * it.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.d_2
import androidx.compose.runtime.u_2
import app.callbacks2.OneArgCallback
import app.callbacks2.ThreeArgCallback
import app.callbacks2.TwoArgCallback
import app.concept.ui.ConceptDialogsKt
import app.concept2.SelroZaScreen
import app.drafts2.VideoGenComposables
import app.feed.FeedComposables
import app.graphics.AppColors
import app.graphics.ColorFactory
import app.layout.BoxPolicies
import app.layout.PaddingModifiers
import app.layout.SizeModifiers
import app.onboarding.AiEditSheetKt
import app.text.ButtonStyle
import app.theme.ColorPalette
import app.ui.Alignments
import app.ui.AppButton
import app.ui.Modifier2
import app.ui.ModifierCompanion
import app.ui.ModifierMaterializer
import app.ui.ProgressIndicator
import app.ui.draw.DrawModifiers
import app.ui.locals.ContentColorLocals
import app.ui.node.NodeUpdaters

// One class for many composable lambdas; caseIndex picks the body to run.
class ComposeLambdaSwitch(@JvmField val caseIndex: Int) : ThreeArgCallback {
    /**
     * Casts p1, p2 and p3 to the types the current case expects. Passing the wrong type for the
     * chosen caseIndex raises a ClassCastException rather than skipping the body. The result is
     * the built modifier in case 0 and Unit in every other case.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any? {
        // Any caseIndex not matched below, including negative values and values above 28, falls
        // through to the else branch, which emits a button.
        when (caseIndex) {
            0 -> {
                val chain = p1 as Modifier2
                val composer = p2 as Composer
                // Opens a replace group keyed by this constant so the remembered value below keeps
                // a stable slot. The matching endReplaceGroup must run before the method returns,
                // or the composer's group stack is left unbalanced.
                composer.startReplaceGroup(-2126899193)
                // Reads the ambient content color. Because consume registers the read, a change in
                // the provided color makes this body compose again.
                val color = composer.consume(ContentColorLocals.LocalContentColor).color
                // The draw callback is rebuilt only when the color differs from the last
                // composition or the slot is still empty. On first composition rememberedValue
                // returns Composer.Empty. Example: with the same color on two passes, changed is
                // false and the slot already holds a callback, so the old one is reused without
                // allocating.
                val colorChanged = composer.changed(color)
                var drawCallback = composer.rememberedValue()
                if (colorChanged || drawCallback === Composer.Empty) {
                    drawCallback = d_2(color, 1)
                    // Stores the new callback so the next pass compares against it; without this
                    // the callback would be rebuilt on every pass.
                    composer.updateRememberedValue(drawCallback)
                }
                // The caller's chain keeps all of its existing elements and gains the draw
                // modifier, built on the companion, at its end.
                val safeResult = chain.then(DrawModifiers.draw(ModifierCompanion, drawCallback as OneArgCallback))
                // The result is computed before the group closes, so the group covers the whole
                // remembered-value lookup and the return follows the close.
                composer.endReplaceGroup()
                return safeResult
            }
            1 -> {
                val content = p1 as TwoArgCallback
                val composer = p2 as Composer
                var flags = p3 as Int
                // When bits 1 and 2 (mask 6) are both clear, the caller supplied no change state
                // for content, so it is worked out here. changedInstance compares by identity with
                // the stored value and sets 4 if it differs, or 2 if not. Example: flags 0 with a
                // new lambda becomes 4.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changedInstance(content)) 4 else 2
                }
                // flags and 0x13 keeps bits 0, 1 and 4. It equals 18 only when bits 1 and 4 are
                // set and bit 0 is clear. Example: flags 18 gives 18, so false is passed and the
                // composer may skip. Flags 4 gives 0, so true is passed. The low bit goes in as
                // the second argument.
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    // Forwards only bits 1 to 3 (mask 0xe), so the content gets its own change
                    // state without bit 0 or bit 4.
                    content.invoke(composer, flags and 0xe)
                } else {
                    // Skipping leaves the previously composed content in place; without this call
                    // the composer would expect the group's children to be emitted again.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Same flow as case 1: derive the change bits for content when the caller gave none,
            // then run it or skip it.
            2 -> {
                val content = p1 as TwoArgCallback
                val composer = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changedInstance(content)) 4 else 2
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    content.invoke(composer, flags and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // Mask 0x11 keeps bits 0 and 4, and false is passed only when the result is
                // exactly 16. Example: changed 0 gives 0 and passes true. Changed 17 gives 17 and
                // also passes true. Changed 16 passes false, leaving the decision to shouldExecute
                // and the low bit.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Both leading arguments are null and the flag word is 0, so the callee
                    // computes its own change state.
                    FeedComposables.ContentRow(null, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Across this class, the three trailing Ints follow the argument set. Calls
                    // that give a color with size 0L and style null pass 390, 0, 262138.
                    // Label-only calls pass 6, 0, 262142. Size and style without color pass
                    // 157287x, 0, 262062. Color, size and style pass 157325x, 0, 262058.
                    AppButton.ConfirmButton("重试", null, AppColors.ButtonText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 390, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The size comes from dpToEm(14) evaluated with the composer, together with
                    // the emphasized style; the color is left at 0L.
                    AppButton.ConfirmButton("确认", null, 0L, ConceptDialogsKt.dpToEm(14, composer), ButtonStyle.Emphasized, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 1572870, 0, 262062)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Computed inside the run branch, so the size is only read when the button is
                    // actually emitted.
                    val fontSize = ConceptDialogsKt.dpToEm(14, composer)
                    val style = ButtonStyle.Emphasized
                    AppButton.ConfirmButton("取消", null, AppColors.ButtonText, fontSize, style, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 1573254, 0, 262058)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val fontSize = ConceptDialogsKt.dpToEm(14, composer)
                    val style = ButtonStyle.Emphasized
                    AppButton.ConfirmButton("我知道了", null, AppColors.ButtonText, fontSize, style, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 1573248, 0, 262058)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Only the label is given; every other argument is a zero, false or null
                    // placeholder. Cases 9 and 10 make the identical call.
                    AppButton.ConfirmButton("确认", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    AppButton.ConfirmButton("确认", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    AppButton.ConfirmButton("确认", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Same arguments and flags as case 6, with a different label.
                    val fontSize = ConceptDialogsKt.dpToEm(14, composer)
                    val style = ButtonStyle.Emphasized
                    AppButton.ConfirmButton("上传视频", null, AppColors.ButtonText, fontSize, style, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 1573254, 0, 262058)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Same shape as case 5, but with 16 as the size input.
                    AppButton.ConfirmButton("浏览推荐内容", null, 0L, ConceptDialogsKt.dpToEm(16, composer), ButtonStyle.Emphasized, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262062)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Passes 1572864 where the matching size-and-style cases pass 1572870; the
                    // values are kept exactly as written.
                    AppButton.ConfirmButton("保存为角色形象", null, 0L, ConceptDialogsKt.dpToEm(17, composer), ButtonStyle.Emphasized, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262062)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Uses the standard style instead of the emphasized one, with 13 as the size
                    // input.
                    AppButton.ConfirmButton("AI 改图", null, 0L, ConceptDialogsKt.dpToEm(13, composer), ButtonStyle.Standard, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 1572870, 0, 262062)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Passes a companion modifier sized by the fraction 0.6, with flag value 6.
                    AiEditSheetKt.TipsSection(SizeModifiers.sizeFraction(ModifierCompanion, 0.6F), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    AppButton.ConfirmButton("确定", null, 0L, ConceptDialogsKt.dpToEm(16, composer), ButtonStyle.Standard, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 1572870, 0, 262062)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    AppButton.ConfirmButton("重试", null, AppColors.ButtonText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 390, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Emits the screen content with a null first argument and flags 0.
                    SelroZaScreen.Content(null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The only button in this class whose color is built from a raw ARGB long
                    // rather than a named palette entry.
                    AppButton.ConfirmButton("确认", null, ColorFactory.fromArgb(4279505943L), 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 390, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    AppButton.ConfirmButton("取消", null, AppColors.ButtonText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 390, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Uses the destructive text color; case 25 makes the identical call.
                    AppButton.ConfirmButton("删除", null, AppColors.DestructiveText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 390, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    AppButton.ConfirmButton("取消", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    AppButton.ConfirmButton("再次生成", null, 0L, ConceptDialogsKt.dpToEm(14, composer), ButtonStyle.Standard, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 1572870, 0, 262062)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    AppButton.ConfirmButton("完成", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    AppButton.ConfirmButton("删除", null, AppColors.DestructiveText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 390, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    AppButton.ConfirmButton("取消", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            27 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The flag value 0 comes first here, unlike the other calls, where the
                    // composer comes before the flags.
                    VideoGenComposables.showSafetyNotice(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            28 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Full-width box with vertical padding that holds a small progress spinner
                    val base = ModifierCompanion
                    val boxModifier = PaddingModifiers.padding(SizeModifiers.widthFraction(base, 1.0F), 0.0F, 16, 1)
                    // Builds a box measure policy aligned to center, which is set on the node
                    // below.
                    val measurePolicy = BoxPolicies.measurePolicy(Alignments.Center, false)
                    // Captures the composite key hash and the local map before the node starts, so
                    // the updaters receive the values for this position in the composition.
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    // Materializes the modifier against the composer before the node opens, so the
                    // node is handed a finished modifier.
                    val materialized = ModifierMaterializer.materialize(composer, boxModifier)
                    val factory = NodeUpdaters.Constructor
                    // Every startReusableNode must be matched by the endNode call below, made
                    // after the child is emitted.
                    composer.startReusableNode()
                    // On first composition the composer is inserting and builds a fresh node
                    // through the Constructor factory. On later passes it reuses the node already
                    // recorded.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Each call hands one value and its NodeUpdaters entry to u_2. The order is
                    // kept as written: measure policy, local map, key hash, Init, then modifier.
                    u_2.J(composer, measurePolicy, NodeUpdaters.SetMeasurePolicy)
                    u_2.J(composer, localMap, NodeUpdaters.SetCompositionLocalMap)
                    u_2.x(composer, keyHash, NodeUpdaters.SetCompositeKeyHash)
                    u_2.F(composer, NodeUpdaters.Init)
                    u_2.J(composer, materialized, NodeUpdaters.SetModifier)
                    // The spinner color is built from a raw ARGB long.
                    val spinnerColor = ColorFactory.fromArgb(4290117376L)
                    // Emitted between startReusableNode and endNode, so the spinner, sized 24 from
                    // the companion, becomes the box's only child.
                    ProgressIndicator.Circular(SizeModifiers.size(base, 24), spinnerColor, 0.0F, 0L, 0, 0.0F, composer, 54, 60)
                    // Closes the node opened above; leaving it open would attach later emissions
                    // to this box.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Reached for every caseIndex not listed above. The same label appears in cases 6,
                // 20, 22 and 26, but this branch takes its color from ColorPalette.CancelText
                // rather than from AppColors.
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    AppButton.ConfirmButton(
                        "取消",
                        null,
                        ColorPalette.CancelText,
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
                        390,
                        0,
                        262138
                    )
                } else {
                    // As in every other branch, skipping keeps the previously emitted button.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
