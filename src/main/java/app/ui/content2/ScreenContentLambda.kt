/*
 * Packs several unrelated Compose bodies into one three-argument function object, with kind
 * choosing which body runs and contentProvider supplying the one captured value each body needs.
 * Kind 0 is a layout measure step that returns a measure result, and kind 3 returns a clickable
 * Modifier. The other kinds are composable content for a lazy item, a row and a column; they emit
 * UI through the composer and return Unit. The arguments are untyped, so each branch casts p1, p2
 * and p3 to what it expects, and a call with the wrong types fails at the cast. The composable
 * branches share one pattern: a flag test chooses between running the body and skipping to the
 * group end, and each emitted node goes through start, create or reuse, setters, children and
 * endNode in that order.
 */
package app.ui.content2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.materialize as materializeModifier
import androidx.compose.runtime.compositeKeyHashCode
import androidx.compose.runtime.shouldExecute
import androidx.compose.runtime.t_2
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import app.animation.ItemSpacing
import app.ui.x4_2
import app.feed.ui.WorkListButtonContents
import app.ui.AppButton
import app.ui.Arrangements
import app.ui.BoxMeasurePolicy
import material.ButtonStyles as ButtonDefaults
import text.ButtonStyle
import app.ui.ColumnMeasurePolicy
import node.ComposeNodeSlots as ComposeNodeFactories
import app.ui.ComposeNodeSlots
import app.ui.HashHelper
import app.ui.Checks
import app.ui.ClickModifiers
import app.ui.IndicationLocals
import app.concept.ui.ConceptDialogsKt
import app.ui4.MessageUi
import app.ui.ModifierCompanion
import material.ProgressIndicator
import app.interaction.ScopeHolder
import layout.LayoutWeight
import app.layout.Sizes as SizeKt
import kotlinx.coroutines.CoroutineScope

/**
 * kind is fixed at construction, so one instance always runs the same branch; contentProvider is
 * read as a Dp in kind 0 and is passed on or invoked as a callback in the other kinds.
 */
@OptIn(InternalComposeApi::class)
class ScreenContentLambda(
    private val kind: Int,
    private val contentProvider: () -> Any?
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                // Measures the content with at least the provided minimum height.
                val measure = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // contentProvider is called on every measure pass and must return a Dp here;
                // Dp.Unspecified gives a minimum of zero.
                val minHeight = contentProvider.invoke() as Dp
                // Clamps into the incoming height range: at density 2, 48.dp gives 96px, which
                // stays as is under a 100px maximum, while 80.dp gives 160px and is cut to 100, so
                // the new minHeight never exceeds maxHeight.
                val minHeightPx = constraints.constrainHeight(
                    if (minHeight != Dp.Unspecified) with(measure) { minHeight.roundToPx() } else 0
                )
                val paddedConstraints = constraints.copy(minHeight = minHeightPx)
                val placeable = measurable.measure(paddedConstraints)
                // The layout takes the child's measured size and places it at the top-left with no
                // offset, so any extra height comes only from the raised minimum.
                measure.layout(placeable.width, placeable.height, emptyMap()) {
                    placeable.place(0, 0)
                }
            }
            1 -> {
                p1 as LazyItemScope
                val composer = t_2.wrap(p2 as Composer)
                val flags = p3 as Int
                // When the flag test fails, nothing below is emitted and the composer skips this
                // group's recorded content.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // changed compares contentProvider with the value stored for it, so the effect
                    // is rebuilt only on first composition or when a different provider arrives.
                    val changed = composer.changed(contentProvider)
                    var effect = composer.rememberedValue()
                    if (changed || effect === Composer.Empty) {
                        effect = LoadEffectLambda(contentProvider, null, 0)
                        composer.updateRememberedValue(effect)
                    }
                    @Suppress("UNCHECKED_CAST")
                    ComposeNodeSlots.launchedEffect(composer, Unit, effect as suspend CoroutineScope.() -> Unit)
                    val modifier = SizeKt.fillMaxWidth(Modifier, 1.0f)
                    val boxMp = BoxMeasurePolicy.create(Alignment.Center, false)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val constructor = ComposeNodeFactories.constructor
                    // The node calls must stay in this order: start, create or reuse, the setters,
                    // then the child, then endNode; moving a setter outside this span would apply
                    // it to the wrong node.
                    composer.startReusableNode()
                    // inserting is true the first time this node is composed, when a new node is
                    // built from the constructor; otherwise the existing node is reused in place.
                    if (composer.inserting) { composer.createNode(constructor) } else { composer.useNode() }
                    ComposeNodeSlots.set(composer, boxMp, ComposeNodeFactories.setMeasurePolicy)
                    ComposeNodeSlots.set(composer, localMap, ComposeNodeFactories.setCompositionLocals)
                    ComposeNodeSlots.setKeyHash(composer, keyHash, ComposeNodeFactories.setKeyHash)
                    ComposeNodeSlots.apply(composer, ComposeNodeFactories.initializer)
                    ComposeNodeSlots.set(composer, materialized, ComposeNodeFactories.setModifier)
                    // The circular indicator is the box's only child, so the Center alignment
                    // centres it inside a box that spans the full width.
                    ProgressIndicator.circular(SizeKt.size(Modifier, 24f), Color(4290117376L), 0f, 0L, 0, 0f, composer, 54, 60)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                p1 as RowScope
                val composer = t_2.wrap(p2 as Composer)
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // The packed value of Color.White is passed on as a Long text colour.
                    val textColor = Color.White.value.toLong()
                    val fontSize = ConceptDialogsKt.textSize(16f, composer)
                    val fontWeight = ButtonStyle.semiBold
                    val changed = composer.changed(contentProvider)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        // The click handler just calls contentProvider; remembering it keeps the
                        // same lambda across recompositions until the provider changes.
                        onClick = { contentProvider.invoke() }
                        composer.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val clickModifier = ClickModifiers.clickable(1, composer, Modifier, onClick as () -> Any?, false)
                    // The fixed label is drawn white at size 16 with semi-bold weight, using the
                    // clickable modifier with 16 of end padding.
                    AppButton.text(
                        "\u8bf4\u660e",
                        ItemSpacing.paddingEdges(clickModifier, end = 16f),
                        textColor, fontSize, fontWeight,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1573254, 0, 262056
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val modifier = p1 as Modifier
                val composer = t_2.wrap(p2 as Composer)
                val _surrogate_changed = p3 as Int
                // The whole body sits in one replace group so its remembered slots stay together
                // when this modifier is recomposed.
                composer.startReplaceGroup(-756081143)
                val indication = composer.consume(IndicationLocals.current)
                // An interaction source is only remembered when no indication is provided.
                val interactionSource = if (indication != null) {
                    // Each branch opens its own replace group with a distinct key, so switching
                    // between a present and an absent indication swaps the group instead of
                    // reading the other branch's slot.
                    composer.startReplaceGroup(-1604682242)
                    composer.endReplaceGroup()
                    null
                } else {
                    composer.startReplaceGroup(-1604549624)
                    val nextSlot = composer.rememberedValue()
                    // An empty slot leads to creation through HashHelper; otherwise the stored
                    // value is used, and either result is cast to ScopeHolder.
                    val r = (if (nextSlot === Composer.Empty) HashHelper.rememberInteractionSource(composer) else nextSlot) as ScopeHolder
                    composer.endReplaceGroup()
                    r
                }
                // The clickable is always passed true and a null fourth argument, with the chosen
                // interaction source, the indication and contentProvider as its last argument.
                val clickModifier = ModifierCompanion.clickable(Modifier, interactionSource, indication, true, null, contentProvider)
                composer.endReplaceGroup()
                clickModifier
            }
            else -> {
                p1 as ColumnScope
                val composer = t_2.wrap(p2 as Composer)
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // The outer node fills the width with 16 padding; its measure policy is built
                    // from spaceBetween and CenterVertically.
                    val contentModifier = ItemSpacing.padding(SizeKt.fillMaxWidth(Modifier, 1.0f), 16f)
                    val centerVertically = Alignment.CenterVertically
                    // The measure policy comes from the composer, so it is resolved each time this
                    // body runs.
                    val columnMp = ColumnMeasurePolicy.create(Arrangements.spaceBetween, centerVertically, composer, 54)
                    val h1 = composer.compositeKeyHashCode.hashCode()
                    val h3 = composer.currentCompositionLocalMap
                    val h4 = composer.materializeModifier(contentModifier)
                    val composeUiNode = ComposeNodeFactories.constructor
                    composer.startReusableNode()
                    if (composer.inserting) { composer.createNode(composeUiNode) } else { composer.useNode() }
                    val setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy
                    ComposeNodeSlots.set(composer, columnMp, setMeasurePolicy)
                    val setCompositionLocals = ComposeNodeFactories.setCompositionLocals
                    ComposeNodeSlots.set(composer, h3, setCompositionLocals)
                    val setKeyHash = ComposeNodeFactories.setKeyHash
                    ComposeNodeSlots.setKeyHash(composer, h1, setKeyHash)
                    val initializer = ComposeNodeFactories.initializer
                    ComposeNodeSlots.apply(composer, initializer)
                    val setModifier = ComposeNodeFactories.setModifier
                    ComposeNodeSlots.set(composer, h4, setModifier)
                    if (!(1.0f > 0.0)) {
                        Checks.illegalArgument("invalid weight; must be greater than zero")
                    }
                    val errorModifier = LayoutWeight(1.0f, true)
                    val errorMp = ColumnMeasurePolicy.create(Arrangements.start, centerVertically, composer, 48)
                    val h5 = composer.compositeKeyHashCode.hashCode()
                    val h7 = composer.currentCompositionLocalMap
                    val h8 = composer.materializeModifier(errorModifier)
                    // A second node nests inside the first, reusing the same constructor and
                    // setters; it needs its own endNode before the outer node's remaining
                    // children.
                    composer.startReusableNode()
                    if (composer.inserting) { composer.createNode(composeUiNode) } else { composer.useNode() }
                    ComposeNodeSlots.set(composer, errorMp, setMeasurePolicy)
                    ComposeNodeSlots.set(composer, h7, setCompositionLocals)
                    // HashHelper does the key hash and initializer steps in one call, in the same
                    // order as the separate calls on the outer node.
                    HashHelper.setKeyHashAndApply(h5, composer, setKeyHash, composer, initializer)
                    ComposeNodeSlots.set(composer, h8, setModifier)
                    val warningIcon = MessageUi.errorIcon()
                    val colorSchemeLocal = ColorSchemes.local
                    // Icon tint and title colour are both read from the same colour scheme local,
                    // so they follow the current scheme together.
                    val iconTint = composer.consume(colorSchemeLocal).accent
                    a1.z1_2.b(warningIcon, null, SizeKt.size(Modifier, 20f), iconTint, composer, 432, 0)
                    ItemSpacing.spacer(composer, SizeKt.width(Modifier, 8f))
                    val titleTextSize = ConceptDialogsKt.textSize(14f, composer)
                    val titleWeight = ButtonStyle.medium
                    AppButton.text(
                        "\u52a0\u8f7d\u5931\u8d25", null, composer.consume(colorSchemeLocal).secondaryText, titleTextSize,
                        titleWeight, TextFonts.standard, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 261930
                    )
                    // Closes the inner node; the spacer and button after it belong to the outer
                    // node, which the last endNode closes.
                    composer.endNode()
                    ItemSpacing.spacer(composer, SizeKt.width(Modifier, 8f))
                    val errorHintCD = ButtonDefaults.textButtonColors(0L, composer.consume(colorSchemeLocal).accent, composer, 13)
                    // contentProvider is handed to x4_2.i along with accent-coloured text button
                    // colours and the retry contents.
                    x4_2.i(contentProvider, null, false, null, errorHintCD, null, WorkListButtonContents.retry, composer, 805306368, 494)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
