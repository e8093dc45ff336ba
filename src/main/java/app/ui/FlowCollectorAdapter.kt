/*
 * Implements FlowCollector so that one class can serve many flow pipelines: emit switches on
 * caseId and casts its two untyped slots, state and target, to whatever that case needs. Some
 * cases track interactions to invalidate a node, set hover, focus and press flags, or animate an
 * indication alpha. Others are small steps that filter, skip, abort on or observe values before
 * forwarding them to a downstream collector held in state or target. Both slots are fixed at
 * construction, and counters live in Ref objects or lists passed in, so an instance keeps its
 * tallies across emits.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.lazy.LazyListState
import androidx.collection.MutableObjectList
import kotlinx.coroutines.flow.internal.AbortFlowException
import app.data.UserListWrapper
import app.feed.DataSource
import app.feed.Draft
import app.feed.NoVideoEvent
import app.feed.SavedEventHelpers
import app.animation.AnimateHelper
import app.indication.RippleEffectNode
import app.pelvalia.VideoItem
import app.node.NodeUpdates
import app.player.session.PlayerSession
import textlayout.LinkStateHolder
import app.ripple.ActionStateHolder
import app.coroutine.VideoPageViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch

/** One collector class shared by several flows; [caseId] selects the behaviour. */
class FlowCollectorAdapter : FlowCollector<Any?> {

    /**
     * Selects the branch of emit: each value from 0 to 13 has its own branch, and any other value
     * falls to the indication branch.
     */
    @JvmField
    val caseId: Int

    /**
     * Its type depends on the case, for example a Ref, LazyListState, list, collector, view model,
     * predicate, lambda, Animatable or RippleEffectNode.
     */
    @JvmField
    val state: Any?

    @JvmField
    val target: Any?

    constructor(handler: Any?, id: Int, callback: Any?) {
        caseId = id
        state = handler
        target = callback
    }

    /**
     * Pairs a downstream collector with an action under case 8, which runs the action on each
     * value before forwarding that value.
     */
    constructor(collector: FlowCollector<Any?>, action: suspend (Any?) -> Any?) : this(collector, 8, action)

    /** Emits a single START command once the subscriber count becomes positive. */
    suspend fun onSubscriptionCount(count: Int) {
        // The BooleanRef makes START one-shot: once it is true, later positive counts emit
        // nothing, and counts of zero or less never emit.
        if (count > 0) {
            val booleanRef = state as Ref.BooleanRef
            if (!booleanRef.element) {
                booleanRef.element = true
                (target as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (caseId) {
            0 -> run {
                val interaction = value as Interaction
                // Press adds one, and Release or Cancel subtracts one, so after Press, Press,
                // Release the count is 1 and the node stays pressed. Other interactions leave the
                // count unchanged but still reach the comparison.
                val pressCount = state as Ref.IntRef
                if (interaction is PressInteraction.Press) {
                    pressCount.element++
                } else if (interaction is PressInteraction.Release) {
                    pressCount.element--
                } else if (interaction is PressInteraction.Cancel) {
                    pressCount.element--
                }
                val pressed = pressCount.element > 0
                val node = target as SizeAnimationModifier
                // The node is invalidated only when isEnd actually flips, not on every press
                // event.
                if (node.isEnd != pressed) {
                    node.isEnd = pressed
                    NodeUpdates.invalidate(node)
                }
            }
            1 -> run {
                val key = (value as Number).toInt()
                // Keys that arrive while the list is scrolling are dropped, not queued.
                if (!(state as LazyListState).isScrollInProgress) {
                    (target as (Any?) -> Any?).invoke(key)
                }
            }
            2 -> run {
                val interaction = value as Interaction
                val counter = target as LinkStateHolder
                val tracker = state as MutableObjectList<Any?>
                // The tracker holds interactions that have started but not ended; each end event
                // removes the start event it points to.
                if (interaction is HoverInteraction.Enter || interaction is FocusInteraction.Focus || interaction is PressInteraction.Press) {
                    tracker.add(interaction)
                } else if (interaction is HoverInteraction.Exit) {
                    tracker.remove(interaction.enter)
                } else if (interaction is FocusInteraction.Unfocus) {
                    tracker.remove(interaction.focus)
                } else if (interaction is PressInteraction.Release) {
                    tracker.remove(interaction.press)
                } else if (interaction is PressInteraction.Cancel) {
                    tracker.remove(interaction.press)
                }
                // Flags are recomputed from the whole tracker on every emit: focus sets 0x1, hover
                // 0x2 and press 0x4, so hover plus press gives 6 and an empty tracker gives 0.
                var key = 0
                var i = 0
                val size = tracker.size
                while (i < size) {
                    val current = tracker[i] as Interaction
                    if (current is HoverInteraction.Enter) {
                        key = key or 0x2
                    } else if (current is FocusInteraction.Focus) {
                        key = key or 0x1
                    } else if (current is PressInteraction.Press) {
                        key = key or 0x4
                    }
                    ++i
                }
                counter.interactionFlags.intValue = key
            }
            3 -> run {
                val source = target as DataSource
                val item = value as VideoItem?
                val key = if (item == null) {
                    NoVideoEvent
                } else if (source.feedName == "ProfileFeed" && item.author.id == (source.userRepository.value as UserListWrapper).currentAccount().userId) {
                    Draft(item.id, item.publishTime)
                } else {
                    SavedEventHelpers
                }
                (state as FlowCollector<Any?>).emit(key)
            }
            4 -> run {
                val key = value as Boolean
                (state as VideoPageViewModel).onPlayStateChanged(key, target as PlayerSession)
            }
            5 -> run {
                // The failure is stored in the ObjectRef before it is rethrown, so the throwable
                // stays readable through that ref after the exception propagates.
                try {
                    (state as FlowCollector<Any?>).emit(value)
                } catch (th: Throwable) {
                    (target as Ref.ObjectRef<Throwable?>).element = th
                    throw th
                }
            }
            6 -> run {
                val intRef = state as Ref.IntRef
                val count = intRef.element
                // While the counter is below 1, each value is swallowed and the counter is raised.
                // Starting from 0, exactly the first value is dropped and every later one is
                // forwarded.
                if (count < 1) {
                    intRef.element = count + 1
                } else {
                    (target as FlowCollector<Any?>).emit(value)
                }
            }
            7 -> run {
                val predicate = state as suspend (Any?) -> Boolean
                val key = predicate.invoke(value)
                // The first value that fails the predicate ends collection by throwing
                // AbortFlowException with this collector as owner, and that value is not
                // forwarded.
                if (!key) {
                    throw AbortFlowException(this)
                }
                (target as FlowCollector<Any?>).emit(value)
            }
            8 -> run {
                val collector = state as FlowCollector<Any?>
                (target as suspend (Any?) -> Any?).invoke(value)
                collector.emit(value)
            }
            9 -> onSubscriptionCount((value as Number).toInt())
            10 -> run {
                val key = (value as Number).toInt()
                val current = target as MutableState<*>
                // The lambda runs only when the new key differs from the integer held in the
                // MutableState; for example, 3 against a stored 3 does nothing.
                if (key != (current.value as Number).toInt()) {
                    (state as (Any?) -> Any?).invoke(key)
                }
            }
            11 -> run {
                val key = (value as Offset).packedValue
                val animatable = state as Animatable<Offset, AnimationVector2D>
                // Masking with 0x7FFFFFFF7FFFFFFF clears the sign bit of each 32-bit half, so the
                // unspecified checks below ignore sign.
                val current = animatable.value.packedValue and 0x7FFFFFFF7FFFFFFFL
                // 0x7FC000007FC00000 is the packed form of an unspecified offset
                if (current != 0x7FC000007FC00000L && (key and 0x7FFFFFFF7FFFFFFFL) != 0x7FC000007FC00000L &&
                    java.lang.Float.intBitsToFloat((animatable.value.packedValue and 0xFFFFFFFFL).toInt()) != java.lang.Float.intBitsToFloat((key and 0xFFFFFFFFL).toInt())) {
                    (target as CoroutineScope).launch {
                        animatable.animateTo(Offset(key))
                    }
                } else {
                    // Snapping happens when either offset is unspecified or when the low 32-bit
                    // halves hold equal floats. Only the low halves are compared, so a change
                    // confined to the high half also snaps. animateTo runs in a launched
                    // coroutine, so emit does not wait for it, whereas snapTo is awaited here.
                    animatable.snapTo(Offset(key))
                }
            }
            12 -> run {
                // Null keys are ignored; otherwise target runs only when the state lambda returns
                // true for the key.
                val key = value as Int?
                if (key != null && (state as (Any?) -> Any?).invoke(key) as Boolean) {
                    (target as () -> Any?).invoke()
                }
            }
            13 -> run {
                val interaction = value as Interaction
                val list = state as ArrayList<Interaction>
                // Each Focus is added and its Unfocus removes that same Focus, so the state is
                // true while any focus is still open.
                if (interaction is FocusInteraction.Focus) {
                    list.add(interaction)
                } else if (interaction is FocusInteraction.Unfocus) {
                    list.remove(interaction.focus)
                }
                (target as MutableState<Boolean>).value = !list.isEmpty()
            }
            else -> run {
                val interaction = value as Interaction
                val node = state as RippleEffectNode
                // Press interactions go straight to the node once it has a valid size; before that
                // they are queued in pendingInteractions.
                if (interaction is PressInteraction) {
                    if (node.hasValidSize) {
                        node.handlePressInteraction(interaction)
                    } else {
                        node.pendingInteractions.add(interaction)
                    }
                } else {
                    val coroutineScope = target as CoroutineScope
                    var holder: ActionStateHolder? = node.actionState
                    // The holder is created on the first non-press interaction. It copies bounded
                    // and alphaCallback from the node, starts the alpha at 0 and triggers a draw
                    // invalidation.
                    if (holder == null) {
                        val bounded = node.bounded
                        val alphaCallback = node.alphaCallback
                        holder = ActionStateHolder()
                        holder.bounded = bounded
                        holder.alphaCallback = alphaCallback
                        holder.animatedAlpha = Animatable(0.0f)
                        holder.interactions = ArrayList<Interaction>()
                        NodeUpdates.invalidateDraw(node)
                        node.actionState = holder
                    }
                    val list = holder.interactions as ArrayList<Interaction>
                    if (interaction is HoverInteraction.Enter) {
                        list.add(interaction)
                    } else if (interaction is HoverInteraction.Exit) {
                        list.remove(interaction.enter)
                    } else if (interaction is FocusInteraction.Focus) {
                        list.add(interaction)
                    } else if (interaction is FocusInteraction.Unfocus) {
                        list.remove(interaction.focus)
                    } else if (interaction is DragInteraction.Start) {
                        list.add(interaction)
                    } else if (interaction is DragInteraction.Stop) {
                        list.remove(interaction.start)
                    } else if (interaction is DragInteraction.Cancel) {
                        list.remove(interaction.start)
                    } else {
                        // Any other interaction type leaves emit at once, without changing the
                        // list or the alpha.
                        return
                    }
                    // The most recent still-open interaction decides the target, and nothing
                    // animates unless it differs from currentInteraction.
                    val key = list.lastOrNull()
                    if (holder.currentInteraction != key) {
                        if (key != null) {
                            (holder.alphaCallback as ActionCallback).invoke()
                            // Target alphas are 0.08 for hover, 0.1 for focus and 0.16 for drag,
                            // and 0 for any other kind. Focus and drag fade in with a 45 ms linear
                            // tween, and hover uses AnimateHelper.defaultSpec.
                            val targetAlpha = if (key is HoverInteraction.Enter) {
                                0.08f
                            } else if (key is FocusInteraction.Focus) {
                                0.1f
                            } else if (key is DragInteraction.Start) {
                                0.16f
                            } else {
                                0.0f
                            }
                            val animationSpec = if (key is HoverInteraction.Enter) {
                                AnimateHelper.defaultSpec
                            } else if (key is FocusInteraction.Focus) {
                                TweenSpec<Float>(45, 0, LinearEasing)
                            } else if (key is DragInteraction.Start) {
                                TweenSpec<Float>(45, 0, LinearEasing)
                            } else {
                                AnimateHelper.defaultSpec
                            }
                            // Launching the animation keeps emit from suspending for its whole
                            // length.
                            coroutineScope.launch {
                                holder.animatedAlpha.animateTo(targetAlpha, animationSpec)
                            }
                        } else {
                            // With the list empty, the alpha fades to 0 using a spec chosen by the
                            // interaction that just ended: a 150 ms linear tween after a drag,
                            // otherwise AnimateHelper.defaultSpec.
                            val previous = holder.currentInteraction
                            val animationSpec = if (previous is HoverInteraction.Enter) {
                                AnimateHelper.defaultSpec
                            } else if (previous is FocusInteraction.Focus) {
                                AnimateHelper.defaultSpec
                            } else if (previous is DragInteraction.Start) {
                                TweenSpec<Float>(150, 0, LinearEasing)
                            } else {
                                AnimateHelper.defaultSpec
                            }
                            coroutineScope.launch {
                                holder.animatedAlpha.animateTo(0f, animationSpec)
                            }
                        }
                        holder.currentInteraction = key
                    }
                }
            }
        }
    }
}
