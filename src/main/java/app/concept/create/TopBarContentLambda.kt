/*
 * Several composable bodies sit behind one three-argument callback, and the kind field set at
 * construction picks which branch invoke runs. Kind 3 wraps an incoming modifier with a draw
 * callback built from the current content color. Kinds 0, 1 and 2 take a ButtonScope and render
 * different button content depending on expanded. Any other kind takes a LazyItemScope and shows
 * either a prompt or an empty state. Each branch casts a, b and c to the types it expects, so a
 * caller passing other types gets a ClassCastException.
 */
package app.concept.create

import androidx.compose.runtime.o_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import app.callbacks2.OneArgCallback
import app.callbacks2.ThreeArgCallback
import app.callbacks2.ZeroArgCallback
import concept.ConceptTopBarContent
import core.Unit
import draw.DrawModifiers
import foundation.Clickables
import graphics.ColorFactory
import app.media.picker.FeedLoader
import layout.Arrangements
import layout.ButtonScope
import layout.ItemSpacing
import layout.LayoutModifiers
import layout.SizeKt
import app.editor.LazyItemScope
import material.Buttons
import material.IconViews
import material.Texts
import app.ui.WrappedAction
import node.ComposeNodeSlots
import app.ui.concept.ConceptComposablesKt
import styles.ColorValue
import styles.LocalContentColor
import styles.TintDrawCallback
import text.FontWeights
import ui.Alignment
import ui.ComposedModifiers
import ui.Modifier2
import ui.ModifierCompanion
import app.concept.ui.ConceptDialogsKt
import app.video.CreateVideoKt

// Composable content blocks for the top bar and list items; kind selects which one runs.
class TopBarContentLambda(
    @JvmField val expanded: Boolean,
    @JvmField val kind: Int,
    @JvmField val action: ZeroArgCallback?
) : ThreeArgCallback {

    /**
     * Fixes kind to 3, so instances built this way always take the modifier-drawing branch.
     */
    constructor(expanded: Boolean, action: ZeroArgCallback?) : this(expanded, 3, action)

    /**
     * Dispatches on kind: 0 through 3 have their own branches, and every other value falls to
     * composer_invoke_kind_4. For example, kind 4 or kind 7 both render the lazy item.
     */
    override operator fun invoke(a: Any?, b: Any?, c: Any?): Any? {
        when (kind) {
            3 -> {
                val modifier = a as Modifier2
                val composer = b as t_2
                (c as Int)
                composer.b0(-196777734)
                val colorValue = composer.j(LocalContentColor.local) as ColorValue
                val color = colorValue.value
                val changedColor = composer.e(color)
                val changedAction = composer.f(action)
                val changedExpanded = composer.g(expanded)
                var layoutCallback: Any? = composer.P()
                // Uses the non-short-circuit or, so composer.e, composer.f and composer.g all run
                // on every pass. A new TintDrawCallback is built only when one of them returns
                // true or when the value from composer.P equals o_2.a. Otherwise the stored
                // instance is reused.
                if (changedColor or changedAction or changedExpanded || layoutCallback == o_2.a) {
                    layoutCallback = TintDrawCallback(color, action, expanded)
                    composer.l0(layoutCallback)
                }
                // Returns the wrapped modifier as invoke's result, unlike the other branches,
                // which return Unit.
                val result = DrawModifiers.drawWithCallback(modifier, layoutCallback as OneArgCallback)
                composer.p(false)
                return result
            }
            0 -> {
                return composer_invoke_kind_0(a, b, c)
            }
            1 -> {
                return composer_invoke_kind_1(a, b, c)
            }
            2 -> {
                return composer_invoke_kind_2(a, b, c)
            }
            else -> {
                return composer_invoke_kind_4(a, b, c)
            }
        }
    }

    /**
     * When expanded, renders a clickable padded row with an icon, a gap and a label; when
     * collapsed, it emits nothing.
     */
    private fun composer_invoke_kind_0(a: Any?, b: Any?, c: Any?): Unit {
        a as ButtonScope
        val composer = b as t_2
        val flags = c as Int
        // The second argument is false only when bit 4 of flags is set and bit 0 is clear. For
        // example, flags 16 gives false and flags 17 gives true. When the call returns false,
        // composer.V() runs instead of the content.
        if (composer.S(flags and 1, (flags and 0x11) != 16)) {
            if (expanded) {
                composer.b0(1953755871)
                val changed = composer.f(action)
                var layoutCallback: Any? = composer.P()
                if (changed || layoutCallback == o_2.a) {
                    // Cached the same way as the draw callback, so clickable receives the same
                    // WrappedAction until action changes.
                    layoutCallback = WrappedAction(19, action)
                    composer.l0(layoutCallback)
                }
                val onAction = layoutCallback as ZeroArgCallback
                val companion = ModifierCompanion.INSTANCE
                val modifier2 = LayoutModifiers.horizontalPadding(
                    Clickables.clickable(15, null, companion, onAction, false),
                    16f,
                    0.0F,
                    2
                )
                val verticalAlignment = Alignment.centerVertically
                val measurePolicy = ItemSpacing.rowPolicy(Arrangements.start, verticalAlignment, composer, 48)
                val keyHash = composer.T.hashCode()
                val density = composer.l()
                val layoutDirection = ComposedModifiers.materialize(composer, modifier2)
                val factory = ComposeNodeSlots.nodeFactory
                // The node is set up in a fixed order: e0, then either o0 or k(factory) depending
                // on composer.S, then the measure policy, local map, key hash, applyNode and
                // finally the modifier. The icon, spacer and text below are emitted after this
                // setup.
                composer.e0()
                if (!composer.S) {
                    composer.o0()
                } else {
                    composer.k(factory)
                }
                u_2.J(composer, measurePolicy, ComposeNodeSlots.setMeasurePolicy)
                u_2.J(composer, density, ComposeNodeSlots.setLocalMap)
                u_2.x(composer, keyHash, ComposeNodeSlots.setKeyHash)
                u_2.F(composer, ComposeNodeSlots.applyNode)
                u_2.J(composer, layoutDirection, ComposeNodeSlots.setModifier)
                val icon = FeedLoader.icon()
                // The icon and the text use the same ARGB literal, so changing one without the
                // other gives them different colors.
                val iconColor = ColorFactory.fromArgb(4292598747L)
                val weight = SizeKt.size(companion, 18f)
                IconViews.icon(icon, "次元创建须知", weight, iconColor, composer, 3504, 0)
                val spacer = SizeKt.width(companion, 4f)
                LayoutModifiers.spacer(composer, spacer)
                Texts.text(
                    "次元创建须知",
                    null,
                    ColorFactory.fromArgb(4292598747L),
                    ConceptDialogsKt.fontSize(11, composer),
                    null,
                    null,
                    0L,
                    FontWeights.titleWeight,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    805306758,
                    0,
                    261610
                )
                // Each branch ends a b0 call with p(false). Here p(true) comes first, after the
                // row's children that followed the e0 setup.
                composer.p(true)
                composer.p(false)
            } else {
                composer.b0(1954513139)
                composer.p(false)
            }
        } else {
            composer.V()
        }
        return Unit.INSTANCE
    }

    /**
     * Emits a padded action button only when collapsed and action is non-null. Both empty paths
     * use the same b0 key.
     */
    private fun composer_invoke_kind_1(a: Any?, b: Any?, c: Any?): Unit {
        a as ButtonScope
        val composer = b as t_2
        val flags = c as Int
        if (composer.S(flags and 1, (flags and 0x11) != 16)) {
            if (expanded) {
                composer.b0(-988877448)
                composer.p(false)
            } else {
                // Copied to a local so the null check covers the exact value passed to
                // actionButton.
                val actionCallback = action
                if (actionCallback != null) {
                    composer.b0(-989282029)
                    // Only the third padding value is 8; the others are zero, and 11 is passed as
                    // the last argument.
                    val padding = LayoutModifiers.padding(ModifierCompanion.INSTANCE, 0.0F, 0.0F, 8f, 0.0F, 11)
                    Buttons.actionButton(
                        actionCallback,
                        padding,
                        false,
                        null,
                        null,
                        null,
                        CreateVideoKt.actionContent,
                        composer,
                        805306416,
                        508
                    )
                    composer.p(false)
                } else {
                    composer.b0(-988877448)
                    composer.p(false)
                }
            }
        } else {
            composer.V()
        }
        return Unit.INSTANCE
    }

    /**
     * Shows an icon button only when collapsed. It passes action through even when action is null.
     */
    private fun composer_invoke_kind_2(a: Any?, b: Any?, c: Any?): Unit {
        a as ButtonScope
        val composer = b as t_2
        val flags = c as Int
        if (composer.S(flags and 1, (flags and 0x11) != 16)) {
            if (expanded) {
                composer.b0(433429180)
                composer.p(false)
            } else {
                composer.b0(433258122)
                val value = ConceptTopBarContent.buttonContent
                Buttons.iconButton(action, null, false, null, null, value, composer, 1572864, 62)
                composer.p(false)
            }
        } else {
            composer.V()
        }
        return Unit.INSTANCE
    }

    /**
     * The first argument must be a LazyItemScope rather than a ButtonScope. Expanded shows the
     * create prompt with action, and collapsed shows the empty state.
     */
    private fun composer_invoke_kind_4(a: Any?, b: Any?, c: Any?): Unit {
        a as LazyItemScope
        val composer = b as t_2
        val flags = c as Int
        if (composer.S(flags and 1, (flags and 0x11) != 16)) {
            if (expanded) {
                composer.b0(1700778216)
                val actionCallback = action
                ConceptComposablesKt.renderCreatePrompt(actionCallback, composer, 0)
                composer.p(false)
            } else {
                composer.b0(1700897287)
                ConceptComposablesKt.renderEmptyState(0, composer)
                composer.p(false)
            }
        } else {
            composer.V()
        }
        return Unit.INSTANCE
    }
}
