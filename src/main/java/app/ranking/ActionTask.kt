/*
 * Packs a target, an Int kind and an argument into a no-argument function, so one class can serve
 * as many callbacks. invoke casts both captured values to the types the chosen kind expects and
 * runs that action. The actions forward to callbacks, finish an activity, send to a channel,
 * launch a coroutine, edit tags, clear a loading flag, convert a stream detail and hide the
 * keyboard. One kind computes a packed center position from text layout. If the kind and the
 * values do not match, invoke throws ClassCastException.
 */
package app.ranking

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.t2
import app.concept5.StatusKind
import app.media2.EventChannelHolder
import app.media2.StateHolder
import app.privacy.ParsedDescription
import app.profile2.ResetStateAction
import app.tags.TagsEditor
import app.feed.viewmodel.FollowTab
import com.evbevio.sharedapi.ConceptDetail
import com.evbevio.sharedapi.ConceptStreamDetail
import k0.h0_2
import b3.b
import g3.b
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import n3.a
import o2.h1_2
import q2.i0_2
import v.j0_2
import v.n_2
import v0.o0_2
import v0.q0_2
import w1.u_2

/**
 * Runs one of several small actions, chosen by [kind], on the captured [target] and [argument].
 */
class ActionTask(
    private val target: Any?,
    private val kind: Int,
    private val argument: Any?
) : () -> Any? {

    /**
     * Fixes kind to 7, so invoke launches block in scope.
     */
    constructor(scope: CoroutineScope, block: suspend () -> Unit) : this(scope, 7, block)

    /**
     * Takes a typed callback and stores it as the target; the kind and argument are kept as given.
     */
    constructor(callback: (Any?) -> Any?, kind: Int, argument: Any?) : this(callback as Any?, kind, argument)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Kinds 0 to 12 select a branch, and any other value, including a negative one, falls to
        // the View branch. Every branch returns Unit except 8, which returns the result of x1.b_2.
        return when (kind) {
            0 -> {
                (target as (ParsedDescription) -> Any?).invoke(argument as ParsedDescription)
                Unit
            }
            // The context is finished only if it is an Activity. onFinished runs in either case,
            // after the finish.
            1 -> {
                val context = target as Context
                val onFinished = argument as () -> Any?
                (context as? Activity)?.finish()
                onFinished()
                Unit
            }
            // A non-null argument callback wins. The target receives StatusKind.primary only when
            // the argument is null.
            2 -> {
                val onClick = argument as (() -> Any?)?
                val onStatus = target as (Any?) -> Any?
                if (onClick != null) {
                    onClick()
                } else {
                    onStatus(StatusKind.primary)
                }
                Unit
            }
            // trySend never suspends. If the channel is full or closed, the value is not delivered
            // and Unit is still returned.
            3 -> {
                (target as SendChannel<Any?>).trySend(argument)
                Unit
            }
            4 -> {
                val focus = target as u_2
                (argument as MutableState<Boolean>).value = false
                u_2.a(focus)
                Unit
            }
            5 -> {
                val node = target as n_2
                val measureScope = argument as i0_2
                node.w = node.r.createOutline(measureScope.size, measureScope.layoutDirection, measureScope)
                Unit
            }
            6 -> {
                (target as Ref.ObjectRef<Any?>).element = q2.l_2.h(argument as j0_2, h1_2.a)
                Unit
            }
            7 -> {
                val scope = target as CoroutineScope
                val block = argument as suspend () -> Unit
                // launch returns at once, so invoke does not wait for block. Cancelling the scope
                // cancels block.
                scope.launch { block() }
                Unit
            }
            8 -> {
                val manager = target as o0_2
                val magnifierSize = ((argument as MutableState<*>).value as n3.l_2).a
                // A null handle position leaves center unspecified.
                val handlePosition = manager.k()
                // Packed unspecified offset, kept unless a center is found below
                var center = 9205357640488583168L
                if (handlePosition != null) {
                    val position = handlePosition.a
                    val text = manager.o()
                    // Null or empty text also leaves center unspecified.
                    if (text != null && text.b.length != 0) {
                        val handle = (manager.q as t2<*>).value as h0_2?
                        val branch = if (handle == null) -1 else q0_2.`$SwitchMap$k0$h0_2`[handle.ordinal]
                        if (branch != -1) {
                            // Branches 1 and 2 take the high 32 bits of manager.p().b, branch 3
                            // takes the low 32 bits, and any other branch throws. For example,
                            // 0x0000000500000009 gives 5 for branches 1 and 2 and gives 9 for
                            // branch 3.
                            val rawOffset: Long = if (branch != 1 && branch != 2) {
                                if (branch != 3) {
                                    throw androidx.fragment.app.d0_2(0)
                                }
                                manager.p().b and 0xffffffffL
                            } else {
                                manager.p().b shr 32
                            }
                            val offset = rawOffset.toInt()
                            val state = manager.d
                            if (state != null) {
                                val layout = state.d()
                                if (layout != null) {
                                    val currentState = manager.d
                                    if (currentState != null) {
                                        val annotated = currentState.a.a
                                        if (annotated != null) {
                                            // The offset is mapped by manager.b.b and then clamped
                                            // to the text length. With length 10, a mapped 12
                                            // becomes 10 and a mapped -3 becomes 0.
                                            val transformed = manager.b.b(offset).coerceIn(0, annotated.b.length)
                                            // The high 32 bits of layout.d(position) are read back
                                            // as float bits to get the x coordinate.
                                            val positionX = Float.fromBits((layout.d(position) shr 32).toInt())
                                            val result = layout.a
                                            val paragraph = result.b
                                            val line = paragraph.d(transformed)
                                            val lineLeft = result.e(line)
                                            val lineRight = result.f(line)
                                            // min and max are applied to the line's two ends, so
                                            // the clamp works whichever end is larger.
                                            val clampedX = positionX.coerceIn(min(lineLeft, lineRight), max(lineLeft, lineRight))
                                            // center is set when magnifierSize equals 0L, or when
                                            // x moved by at most half the high 32 bits of
                                            // magnifierSize. The half uses integer division. With
                                            // 101 the limit is 50: 250 clamped to 200 still sets
                                            // center, and 251 does not.
                                            if (n3.l_2.a(magnifierSize, 0L)
                                                || !(abs(positionX - clampedX) > (magnifierSize shr 32).toInt() / 2)) {
                                                val top = paragraph.f(line)
                                                // centerY is the midpoint between paragraph.f(line)
                                                // and paragraph.b(line). For example, 40 and 60 give
                                                // 50.
                                                val centerY = (paragraph.b(line) - top) / 2 + top
                                                // clampedX's raw bits go into the high 32 bits. The
                                                // mask stops sign extension from centerY's bits from
                                                // overwriting that half.
                                                center = (clampedX.toRawBits().toLong() shl 32) or
                                                        (centerY.toRawBits().toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                x1.b_2(center)
            }
            9 -> {
                // One empty entry is appended to tags. The list, including that entry, is then
                // handed with onChange to TagsEditor.filterBlankTags.
                val tags = argument as SnapshotStateList<String>
                val onChange = target as (List<String>) -> Unit
                tags.add("")
                TagsEditor.filterBlankTags(tags, onChange)
                Unit
            }
            10 -> {
                val stateHolder = target as StateHolder
                val eventChannelHolder = argument as EventChannelHolder
                // The loading flag is written only when it is true, but setValue(1) runs every
                // time.
                val loading = stateHolder.isLoading as t2<Boolean>
                if (loading.value) {
                    loading.value = false
                }
                eventChannelHolder.setValue(1)
                Unit
            }
            11 -> {
                (target as (FollowTab) -> Any?).invoke(argument as FollowTab)
                Unit
            }
            // Six ConceptDetail parameters are passed as null. The detail is built even when
            // onDetail is null, and it is delivered only when onDetail is non-null.
            12 -> {
                val streamDetail = argument as ConceptStreamDetail
                val onDetail = target as ((ConceptDetail) -> Any?)?
                val detail = ConceptDetail(
                    streamDetail.conceptId, streamDetail.creatorId, streamDetail.editorId,
                    streamDetail.name, streamDetail.type, streamDetail.avatar, null,
                    streamDetail.description, streamDetail.label, null, streamDetail.versionId,
                    streamDetail.status, streamDetail.isDeleted, streamDetail.createdAt,
                    streamDetail.editAt, streamDetail.deletedAt, streamDetail.follow,
                    streamDetail.counter, streamDetail.creator, null, null, null, null,
                    streamDetail.aiFailTip
                )
                if (onDetail != null) {
                    onDetail(detail)
                }
                Unit
            }
            else -> {
                val view = target as View
                val resetStateAction = argument as ResetStateAction
                val windowInsets = f4.l0_2.a(view)
                // If f4.l0_2.a(view) returns null, insets is null and the keyboard step is
                // skipped.
                val insets = if (windowInsets != null) windowInsets.a.g(8) else null
                // Hide the soft keyboard while it still takes up space
                if (insets != null && insets.d > 0) {
                    view.context.getSystemService(InputMethodManager::class.java)!!
                        .hideSoftInputFromWindow(view.windowToken, 0)
                }
                // The reset runs whether or not the keyboard was hidden.
                resetStateAction.invoke()
                Unit
            }
        }
    }
}
