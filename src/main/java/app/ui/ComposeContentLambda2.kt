/*
 * Runs one of several composable bodies, chosen by kind, whenever the composer calls it with a
 * Composer and a change mask. The two untyped fields, state and content, are cast differently by
 * each branch: as padding, colors, a mutable state, text, a destination, a back stack entry or a
 * nested composable lambda. Several branches emit a single layout node by hand, either a row or a
 * top-start box. They all follow the same order: start the node, set its measure policy,
 * composition locals, key hash and modifier, run the children, then end the node. The other
 * branches forward to another composable or to a navigation destination's content.
 */
package app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import app.ui.content2.ItemState
import destinations.DefaultComposeDestination
import holder.ListState
import tokens.TextTokens

/**
 * A two-argument function object whose behaviour is fixed at construction by kind; kind values 0
 * to 9 pick the matching branch in invoke, and any other value is treated as a navigation back
 * stack entry rendered through its ComposeNavigator destination.
 */
class ComposeContentLambda2(
    val state: Any?,
    val kind: Int,
    val content: Any?
) : (Any?, Any?) -> Any? {
    /**
     * Fixes kind at 7, so the content function is later called with the ItemState as its first
     * argument.
     */
    constructor(content: Function3<*, *, *, *>, state: ItemState) : this(state, 7, content)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every branch casts p1 to Composer and p2 to a Number carrying the change mask; a caller
        // passing anything else gets a ClassCastException.
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // When the low two bits of the mask equal 2 (for example a mask of 2 or 6), no
                // parameter is reported as changed and the composer may skip the body; a mask of 1
                // gives 1 != 2, so the body always runs.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val minWidth = ContentDefaults.minWidth
                    val minHeight = ContentDefaults.minHeight
                    val modifier = Modifier.defaultMinSize(minWidth, minHeight).padding(state as PaddingValues)
                    val horizontalArrangement = Arrangement.Center
                    val verticalAlignment = Alignment.CenterVertically
                    val rowContent = content as Function3<Any?, Any?, Any?, Any?>
                    val measurePolicy = rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 54)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val factory = ComposeUiNode.Constructor
                    // Emits the row's layout node
                    composer.startReusableNode()
                    // While inserting, a fresh node is built from the factory; during
                    // recomposition the existing node at this position is reused, so the setters
                    // below update it in place.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy and composition locals are applied before the modifier so
                    // that the modifier is resolved against the locals of this position.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on first insertion or when the remembered hash
                    // no longer matches, which avoids a node update on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        LayoutNodeUpdates.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The children run between the node start and endNode, so everything they emit
                    // is attached as this row's children; moving this call after endNode would
                    // place them beside the row instead of inside it.
                    rowContent.invoke(RowScopeInstance, composer, 6)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Passes the second value of the LongTriple held in state, the year text style
                    // and the nested lambda on to YearView.
                    YearView((state as LongTriple).second, TextTokens.year, content as ComposableLambda, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Kind 2 lays out a top-start box with end padding and provides a content
                    // color to its children.
                    val endPadding = itemEndPadding
                    val modifier = Modifier.padding(end = endPadding)
                    val colors = state as LongTriple
                    val boxContent = content as @Composable () -> Unit
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        LayoutNodeUpdates.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val contentColor = LocalContentColor
                    val color = colors.third
                    // The third Long of the triple is reinterpreted as the packed bits of a Color
                    // and provided as LocalContentColor only to boxContent, so the override does
                    // not reach siblings outside this box.
                    CompositionLocalProvider(contentColor provides Color(color.toULong()), boxContent, composer, 8)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Forwards the style of the ButtonState and the nested lambda to AppButton.
                    AppButton((state as ButtonState).style, content as ComposableLambda, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // In this branch the roles are swapped: state holds the composable lambda and
                    // content holds the InsetsHolder passed to it.
                    val boxContent = state as ComposableLambda
                    val insets = content as InsetsHolder
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(Modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        LayoutNodeUpdates.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The insets are the lambda's first argument, followed by the composer.
                    boxContent.invoke(insets, composer, 6)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val mutableState = state as MutableState<*>
                    // The positioning callback is stored in the composition slot the first time
                    // and reused on later recompositions, so the modifier keeps seeing the same
                    // callback instance.
                    var remembered = composer.rememberedValue()
                    if (remembered == Composer.Empty) {
                        remembered = ComposeStateLambda(mutableState, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    // The remembered ComposeStateLambda wraps the MutableState and is used as the
                    // box's onGloballyPositioned callback.
                    val onPositioned = remembered as (LayoutCoordinates) -> Unit
                    val modifier = Modifier.onGloballyPositioned(onPositioned)
                    val boxContent = content as ComposableLambda
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        LayoutNodeUpdates.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // Children run inside the box node, after its modifier has been set.
                    boxContent.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val text = state as String
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // changed() and rememberedValue() each read the next slot, so they must run in
                    // this order on every composition or the slots will no longer match.
                    val textChanged = composer.changed(text)
                    var remembered = composer.rememberedValue()
                    // The semantics block is rebuilt whenever the text differs from the previous
                    // composition, so the exposed semantics always follow the current string.
                    if (textChanged || remembered == Composer.Empty) {
                        remembered = SemanticsLambda(text, 4)
                        composer.updateRememberedValue(remembered)
                    }
                    val properties = remembered as SemanticsPropertyReceiver.() -> Unit
                    val modifier = Modifier.semantics(false, properties)
                    val boxContent = content as ComposableLambda
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        LayoutNodeUpdates.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    boxContent.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kind 7 wraps no node of its own; it only calls content with the ItemState under the
            // same skip rule as the branches above.
            7 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    (content as Function3<Any?, Any?, Any?, Any?>).invoke(state as ItemState, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val composer = p1 as Composer
                // The navigation branches skip only when the mask reports no change and the
                // composer is actually skipping; otherwise the content is drawn again.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (state as DialogNavigator.Destination).content.invoke(content as NavBackStackEntry, composer, 0)
                }
            }
            9 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Renders the ListState through DefaultComposeDestination, with the nested
                    // lambda as its content.
                    DefaultComposeDestination(state as ListState, content as ComposableLambda, composer, 0)
                }
            }
            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val entry = state as NavBackStackEntry
                // Same skip rule as kinds 8 and 9, applied to the back stack entry held in state.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The entry's destination is cast to ComposeNavigator.Destination, and its
                    // content receives the AnimatedContentScope from content together with the
                    // entry itself.
                    val destination = entry.destination
                    (destination as ComposeNavigator.Destination).content.invoke(content as AnimatedContentScope, entry, composer, 0)
                }
            }
        }
        // Every branch produces its UI as a side effect on the composer, so the result is always
        // Unit.
        return Unit
    }
}
