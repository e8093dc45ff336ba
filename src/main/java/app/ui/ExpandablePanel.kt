/*
 * Builds a panel by validating config.expandedHeight and then calling Composables.layout with
 * colours, title, text styles, insets, alignment and trailing content taken from a PanelState. A
 * height state built from config feeds PanelUtils.animateValue, and the resulting animatedState
 * keys the drawing modifier, so colour changes reach drawing through that chain. The outer node
 * combines config.modifier with drawing, property and pointer-input modifiers and uses a
 * BoxMeasurePolicy. Each stored value is rebuilt when its key check is true or when P returns
 * o_2.a, and is then passed to l0. When S returns false the whole body is skipped in favour of V.
 */
package app.ui

import androidx.compose.runtime.b3_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.animation.PanelUtils
import app.arrange.Arrangements
import app.arrange.BoxMeasurePolicy
import app.arrange.LayoutModifiers
import app.composable.ComposableCache
import app.draw.DrawModifiers
import app.geometry.Padding
import app.input.PointerInputModifier
import app.modifier.Alignments
import app.modifier.ComposedModifiers
import app.modifier.EmptyModifier
import app.node.ComposeNodeSlots
import app.scroll.ScrollOffsetProvider
import app.semantics.PointerModifiers
import app.tokens.MotionTokens

object ExpandablePanel {
    fun render(config: PanelState, composer: t_2, i: Int) {
        val expandedHeight = config.expandedHeight
        composer.c0(2137486921)
        // Bit 0x4 records that f reported config, and bit 0x2 that it did not. With i = 0 and
        // f(config) true, changed is 4, so (changed and 3) is 0 and the second argument of S is
        // true. With f false, changed is 2 and that argument is false.
        val changed = i or (if (composer.f(config)) 0x4 else 0x2)
        if (composer.S(changed and 0x1, (changed and 0x3) != 0x2)) {
            val colors = config.colors
            // With the sign bit masked off, the raw bits must be below 0x7F800000, the IEEE 754
            // pattern for an all-ones exponent, so infinities fail as well as NaN.
            // Float.POSITIVE_INFINITY gives exactly 0x7F800000 and throws
            // IllegalArgumentException.
            require(!expandedHeight.isNaN() && (java.lang.Float.floatToRawIntBits(expandedHeight) and 0x7FFFFFFF) < 0x7F800000) {
                "The expandedHeight is expected to be specified and finite"
            }
            val colorsChanged = composer.f(colors) or composer.f(null)
            var cachedValue = composer.P()
            val empty = o_2.a
            // The height state is rebuilt when f reports a change in colors or in null, or when P
            // returns the o_2.a object.
            if (colorsChanged || cachedValue === empty) {
                cachedValue = u_2.t(PanelHeightState(0, config))
                composer.l0(cachedValue)
            }
            val animatedState = PanelUtils.animateValue(
                ((cachedValue as b3_2).getValue() as Padding).padding12dp,
                MotionSchemes.specFor(MotionTokens.DefaultEffects, composer),
                composer,
                0,
                12
            )
            val titleContent = ComposableCache.rememberLambda(-1658896622, ExpandedContent(2, config), composer)
            composer.b0(690108113)
            composer.p(false)
            val companion = EmptyModifier.INSTANCE
            val baseModifier = config.modifier.then(companion)
            val stateChanged = composer.f(animatedState)
            var cachedValue2 = composer.P()
            // PaddingChange is rebuilt whenever f reports animatedState, so the drawing lambda is
            // tied to the current animated state object.
            if (stateChanged || cachedValue2 === empty) {
                cachedValue2 = PaddingChange(animatedState, 0)
                composer.l0(cachedValue2)
            }
            val drawnModifier = DrawModifiers.withDrawing(baseModifier, cachedValue2 as Function1<*, *>)
            var cachedValue3 = composer.P()
            // ClickHandler, NoopHandler and EmptyAction have no key checks, so each is created
            // only when P returns o_2.a.
            if (cachedValue3 === empty) {
                cachedValue3 = ClickHandler(1)
                composer.l0(cachedValue3)
            }
            val propertiesModifier = PointerModifiers.withProperties(drawnModifier, false, cachedValue3 as Function1<*, *>)
            var cachedValue4 = composer.P()
            if (cachedValue4 === empty) {
                cachedValue4 = NoopHandler.INSTANCE
                composer.l0(cachedValue4)
            }
            val handler = cachedValue4 as PointerInputEventHandler
            val inputModifier = PointerInputModifier.withHandler(propertiesModifier, Unit, handler)
            val measurePolicy = BoxMeasurePolicy.forAlignment(Alignments.defaultAlignment, false)
            val keyHash = composer.T.hashCode()
            val compositionLocalMap = composer.l()
            val materialized = ComposedModifiers.materialize(composer, inputModifier)
            val factory = ComposeNodeSlots.nodeFactory
            composer.e0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.o0()
            }
            u_2.J(composer, measurePolicy, ComposeNodeSlots.setMeasurePolicy)
            u_2.J(composer, compositionLocalMap, ComposeNodeSlots.setLocalMap)
            val setKeyHash = ComposeNodeSlots.setKeyHash
            // The key hash is applied only when S is set or the value from P differs from keyHash;
            // otherwise the stored hash is left as it is.
            if (composer.S || composer.P() != keyHash) {
                ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            u_2.J(composer, materialized, ComposeNodeSlots.setModifier)
            val contentModifier = DrawModifiers.clip(LayoutModifiers.insetsPadding(companion, config.insets))
            val local = Composables.local
            // Bits 0xE of changed equal 4 only when config was reported by f and i adds no bits
            // there. With i = 0 and f(config) true this gives 4, and ClickAction is rebuilt for
            // the new config.
            val configChanged = (changed and 0xE) == 0x4
            var cachedValue5 = composer.P()
            if (configChanged || cachedValue5 === empty) {
                cachedValue5 = ClickAction(0, config)
                composer.l0(cachedValue5)
            }
            val offsetProvider = cachedValue5 as ScrollOffsetProvider
            val navigationColor = colors.navigationColor
            val titleColor = colors.titleColor
            val actionColor = colors.actionColor
            val subtitleColor = colors.subtitleColor
            val title = config.title
            val primaryStyle = config.primaryStyle
            val secondaryStyle = config.secondaryStyle
            val arrangement = Arrangements.defaultArrangement
            val alignment = config.alignment
            val trailingContent = config.trailingContent
            val height = config.expandedHeight
            var cachedValue6 = composer.P()
            if (cachedValue6 === empty) {
                cachedValue6 = EmptyAction(5)
                composer.l0(cachedValue6)
            }
            // Subtitle colour is passed before action colour here, in a different order from the
            // reads above, together with titleContent from ComposableCache and the keyless
            // EmptyAction.
            Composables.layout(
                contentModifier,
                offsetProvider,
                navigationColor,
                titleColor,
                subtitleColor,
                actionColor,
                title,
                primaryStyle,
                secondaryStyle,
                cachedValue6 as Function0<*>,
                arrangement,
                alignment,
                trailingContent,
                titleContent,
                height,
                composer,
                0
            )
            composer.p(true)
        } else {
            composer.V()
        }
        // When t returns a scope, its d field gets a RecomposeAction carrying the original i
        // rather than changed, together with this object and config.
        val scope = composer.t()
        if (scope != null) {
            scope.d = RecomposeAction(i, 1, this, config)
        }
    }
}
