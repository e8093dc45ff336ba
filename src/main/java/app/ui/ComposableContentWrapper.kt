/*
 * Builds one Compose UI layout node around a content lambda, with the node's modifier chosen by
 * kind. Each call first asks the composer whether the body may be skipped. If not, it builds a
 * modifier chain, resolves it with materialize, and then creates or reuses a ComposeUiNode. It
 * then writes the measure policy, composition locals, key hash and modifier onto that node. Last,
 * it hands content to MentionType.renderContent. Kinds 0 and 1 add a style and vertical centring,
 * while kinds 2, 3 and every other value use the bare Modifier. The node-emission steps after the
 * modifier are the same in every branch.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import checks.InlineChecks
import layout.AlignModifier
import layout.BadgeComposables
import layout.LayoutModifiers
import layout.WeightModifier

// Wraps content in a single layout node; kind selects the node's modifier.
class ComposableContentWrapper(
    val kind: Int,
    val content: Function2<Any?, Any?, Any?>,
) : Function2<Any?, Any?, Any?> {

    /**
     * Casts its two arguments to Composer and Number, so any other argument types throw
     * ClassCastException. It always returns Unit, whatever the branch.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val composer = composer as Composer
        val changedFlags = (changed as Number).toInt()
        when (kind) {
            0 -> {
                // The body runs only when shouldExecute allows it, and otherwise the group is
                // skipped. The second argument is false only when the low two bits of changed
                // equal 2. For example, changed = 2 or 6 gives false, and changed = 0 or 1 gives
                // true.
                if (composer.shouldExecute(changedFlags and 1, changedFlags and 3 != 2)) {
                    // Kind 0 decorates the plain Modifier with DraftSaveState.rowStyle and then
                    // appends vertical centring. The style comes first in the chain, and the
                    // alignment is applied after it.
                    val rowModifier = LayoutModifiers.decorate(Modifier, DraftSaveState.rowStyle)
                    val verticalAlignment = Alignment.CenterVertically
                    val alignedModifier = rowModifier.then(AlignModifier(verticalAlignment))
                    // Every branch uses this same measure policy, so kind changes only the
                    // modifier and never how children are measured.
                    val centerVertically = BadgeComposables.measurePolicyFor(Alignment.TopStart, false)
                    // Read here, before the node is started, so the hash written later matches the
                    // group the node belongs to.
                    val currentCompoundKey = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    // Materializing resolves the modifier chain against the composer before the
                    // node exists. The result is applied with SetModifier only after the policy,
                    // locals and key hash are set.
                    val modifier = composer.materialize(alignedModifier)
                    val constructor = ComposeUiNode.Constructor
                    // A new node is created on first insertion and the existing one is reused on
                    // recomposition. All Updater writes below target that current node, so they
                    // must follow this step.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Writes the measure policy and then the resolved composition locals onto the
                    // node. On reuse, Updater.set skips a write whose value equals the stored one.
                    Updater<ComposeUiNode>(composer).set(centerVertically, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written on first insertion, or when the remembered value
                    // differs from the current hash. A recomposition with an unchanged hash does
                    // no write.
                    if (composer.inserting || composer.rememberedValue() != currentCompoundKey) {
                        MentionType.updateCompositeKeyHash(currentCompoundKey, composer, currentCompoundKey, setCompositeKeyHash)
                    }
                    // The modifier is set last, after the locals it was materialized against are
                    // on the node.
                    Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                    // Content is rendered through MentionType with this composer, after the node
                    // is fully configured.
                    MentionType.renderContent(
                        0,
                        composer,
                        content,
                        true,
                    )
                } else {
                    // When skipping is allowed, the whole group is passed over, so neither node
                    // nor content is touched.
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                if (composer.shouldExecute(changedFlags and 1, changedFlags and 3 != 2)) {
                    // The weight below is the constant 1.0f, which satisfies the rule that a
                    // weight must be above zero, so this branch does not throw.
                    if (!(1.0f > 0.0)) {
                        InlineChecks.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // Kind 1 starts from a weight of 1.0f with its second argument false,
                    // decorates it with DraftSaveState.weightedStyle, and then adds vertical
                    // centring like kind 0.
                    val primaryModifier = LayoutModifiers.decorate(WeightModifier(1.0f, false), DraftSaveState.weightedStyle)
                    val verticalAlignment = Alignment.CenterVertically
                    val alignedModifier = primaryModifier.then(AlignModifier(verticalAlignment))
                    val centerVertically = BadgeComposables.measurePolicyFor(Alignment.TopStart, false)
                    val currentCompoundKey = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = composer.materialize(alignedModifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(centerVertically, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != currentCompoundKey) {
                        MentionType.updateCompositeKeyHash(currentCompoundKey, composer, currentCompoundKey, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                    MentionType.renderContent(
                        0,
                        composer,
                        content,
                        true,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Kinds 2 and 3 apply no style or alignment. The node gets only the materialized bare
            // Modifier.
            3, 2 -> {
                if (composer.shouldExecute(changedFlags and 1, changedFlags and 3 != 2)) {
                    val centerVertically = BadgeComposables.measurePolicyFor(Alignment.TopStart, false)
                    val currentCompoundKey = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = composer.materialize(Modifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(centerVertically, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != currentCompoundKey) {
                        MentionType.updateCompositeKeyHash(currentCompoundKey, composer, currentCompoundKey, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                    MentionType.renderContent(
                        0,
                        composer,
                        content,
                        true,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Any kind other than 0 to 3 behaves exactly like kinds 2 and 3.
                if (composer.shouldExecute(changedFlags and 1, changedFlags and 3 != 2)) {
                    val centerVertically = BadgeComposables.measurePolicyFor(Alignment.TopStart, false)
                    val currentCompoundKey = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = composer.materialize(Modifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(centerVertically, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != currentCompoundKey) {
                        MentionType.updateCompositeKeyHash(currentCompoundKey, composer, currentCompoundKey, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                    MentionType.renderContent(
                        0,
                        composer,
                        content,
                        true,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
