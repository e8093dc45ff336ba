/*
 * Emits a full-width Box painted with the comment skin's background, and its content switches on
 * showPanel. When showPanel is true, a title bar is shown with a remembered callback built from
 * expanded, onDismiss and the three states. Otherwise the mention list is shown with the current
 * busy flag and, only when selected is true, a remembered action over the same states. The node is
 * opened, filled and closed by hand around this content, so each start call must be matched by its
 * end call.
 */
package app.comment2

import app.ui.m5_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.comment.CommentUtils
import app.media.MediaUtils
import app.feed7.StateHolder
import theme.CommentSkinLocals

class MentionPanelContent(
    val modifier: Modifier,
    val title: String,
    val expanded: Boolean,
    val onDismiss: () -> Unit,
    val items: List<*>,
    val anchor: StateHolder,
    val singleChoice: Boolean,
    val selected: Boolean?,
    val showPanel: MutableState<Boolean>,
    val queryState: MutableState<Any?>,
    val busyState: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // When changed and 3 equals 2, the body runs only if the composer is not skipping. For
        // example, changed 2 gives 2 and 3 = 2, so the body may jump to the group end, while
        // changed 0 always runs it.
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            val contentModifier = modifier.fillMaxWidth(1.0f).background(
                composer.consume(CommentSkinLocals.LocalCommentSkin).commentBackground,
                RectangleShape
            )
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val materialized = r1.a_2.c(composer, contentModifier)
            val factory = q2.g_2.b
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.u_2.J(composer, measurePolicy, q2.g_2.f)
            androidx.compose.runtime.u_2.J(composer, locals, q2.g_2.e)
            androidx.compose.runtime.u_2.x(composer, keyHash, q2.g_2.g)
            androidx.compose.runtime.u_2.F(composer, q2.g_2.h)
            androidx.compose.runtime.u_2.J(composer, materialized, q2.g_2.d)
            val panelVisible = showPanel.value
            if (panelVisible) {
                composer.startReplaceableGroup(1922019963)
                // The callback is rebuilt only when expanded or onDismiss changes; the state
                // arguments are not checked as keys.
                val changedFlag = composer.changed(expanded) or composer.changed(onDismiss)
                var cb = composer.rememberedValue()
                if (changedFlag || cb === Composer.Empty) {
                    cb = m5_2(expanded, onDismiss, queryState, busyState, showPanel, 1)
                    composer.updateRememberedValue(cb)
                }
                MediaUtils.TitleBar(
                    title,
                    cb as () -> Unit,
                    null,
                    null,
                    composer,
                    0
                )
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(1923075079)
                val loadingValue = busyState.value
                // With no keys, this action is created once and kept for as long as this group
                // stays in the composition.
                val actionCb: (() -> Unit)? = if (selected == true) {
                    composer.startReplaceableGroup(1923428293)
                    var action = composer.rememberedValue()
                    if (action === Composer.Empty) {
                        action = PanelStateAction(queryState, busyState, showPanel, 1)
                        composer.updateRememberedValue(action)
                    }
                    composer.endReplaceableGroup()
                    action as () -> Unit
                } else {
                    // An empty group keeps the group structure matched with the other branch when
                    // selected is false or null.
                    composer.startReplaceableGroup(1923651554)
                    composer.endReplaceableGroup()
                    null
                }
                CommentUtils.MentionList(
                    title,
                    items,
                    loadingValue,
                    anchor,
                    singleChoice,
                    actionCb,
                    selected,
                    onDismiss,
                    null,
                    composer,
                    0
                )
                composer.endReplaceableGroup()
            }
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
