/*
 * Wraps one of many single-argument callbacks behind a numeric actionType. Both captured states
 * are untyped, and each branch casts them, so the constructor's type code must match the state
 * types. A mismatch only fails with ClassCastException when invoke runs. Most branches treat the
 * argument as an index into the list in stateTwo and pass that element, sometimes with its index,
 * to a function or dispatcher in stateOne. The other branches handle key events, unregister a
 * network callback, build an Envelope with a fresh id, or record a layout edge in a map.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feed.ui

import android.net.ConnectivityManager
import androidx.compose.runtime.MutableState
import crypto.NetworkAvailabilityCallback
import crypto.NetworkMonitor
import app.flow.FlowEmitterState
import app.focus.FocusController
import app.focus.FocusMover
import app.focus.moveFocus
import app.input.KeyEventHolder
import app.input.KeyEvents
import app.input.nativeEvent
import app.layout.ElementCoordinates
import app.layout.LayoutUtils
import app.selection.SelectionController
import app.selection.setSelection
import app.state.Envelope
import app.state.IdGenerator
import app.state.Payload
import app.ui.ProgressTracker
import app.ui.UiActionDispatcher
import app.ui.compose2.InputFieldState
import app.ui.compose2.KeyMatcher
import app.ui.compose2.SelectionMode
import app.ui.compose2.emitter
import app.ui.compose2.mode
import app.callbacks2.OneArgCallback
import app.concept5.FollowedConceptItem
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.evbevio.sharedapi.ConceptDetail

/**
 * 按 [actionType] 分发的单参数回调
 *
 * 覆盖列表下标取项、按键处理、网络回调注销及尺寸记录等场景
 */
@Suppress("UNCHECKED_CAST")
class CallbackAdapter(
    private val stateOne: Any?,
    private val actionType: Int,
    private val stateTwo: Any?,
) : OneArgCallback {
    /** The same with the list before the type, as the grid's key callbacks are built. */
    constructor(stateOne: Any?, stateTwo: List<*>, actionType: Int) : this(stateOne, actionType, stateTwo)


    /** The two-value form (CropLambda 22): [stateTwo] alone is captured. */
    constructor(actionType: Int, stateTwo: Any?) : this(null, actionType, stateTwo)

    /**
     * The result type depends on the branch: the called function's value, Unit, a Boolean, or an
     * Envelope. Branches 15 and 16 return true only when they acted on the key event.
     */
    override fun invoke(data: Any?): Any? = when (actionType) {
        0 -> {
            // The argument must be a Number. An index outside the list throws
            // IndexOutOfBoundsException. For example, data 2 with a three-item list passes index 2
            // and the third element.
            val index = (data as Number).toInt()
            (stateOne as UiActionDispatcher).invoke(index, (stateTwo as List<*>)[index])
        }
        1 -> {
            val monitor = stateOne as NetworkMonitor
            // Removal happens while holding monitor.primary, which must be non-null or the !!
            // throws. Any other code that locks the same object cannot change the list at the same
            // time.
            synchronized(monitor.primary!!) {
                (monitor.network as ArrayList<Any?>).remove(stateTwo)
            }
            Unit
        }
        2 -> {
            val visible = stateTwo as MutableState<Boolean>
            // The flag is only ever cleared here, never set, and an active tracker leaves it
            // unchanged. The branch always returns false.
            if (!(stateOne as ProgressTracker).isActive()) {
                visible.value = false
            }
            false
        }
        3 -> {
            val index = (data as Number).toInt()
            (stateOne as (Int, Any?) -> Any?).invoke(index, (stateTwo as List<*>)[index])
        }
        4 -> {
            // The argument must be a Boolean. It is passed along with the ConceptDetail captured
            // at construction.
            val checked = data as Boolean
            (stateOne as (ConceptDetail, Boolean) -> Any?).invoke(stateTwo as ConceptDetail, checked)
            Unit
        }
        // These codes share one body that passes only the element, not its index.
        5, 7, 8, 9, 11, 12 -> {
            val index = (data as Number).toInt()
            (stateOne as (Any?) -> Any?).invoke((stateTwo as List<*>)[index])
        }
        // Codes 3, 6, 13 and 17 do the same work as code 0, but call a plain two-argument function
        // instead of a UiActionDispatcher.
        6, 13 -> {
            val index = (data as Number).toInt()
            (stateOne as (Int, Any?) -> Any?).invoke(index, (stateTwo as List<*>)[index])
        }
        14 -> {
            (stateOne as ConnectivityManager).unregisterNetworkCallback(stateTwo as NetworkAvailabilityCallback)
            Unit
        }
        15 -> {
            val event = (data as KeyEventHolder).nativeEvent
            val handled: Boolean
            // 选择模式下松开返回键时清除选择
            if ((stateOne as InputFieldState).mode() == SelectionMode.Selection && event.keyCode == 4) {
                // Other event types for this key return false, so the event is not consumed.
                if (KeyEvents.typeOf(event) == 1) {
                    (stateTwo as SelectionController).setSelection(null)
                    handled = true
                } else {
                    handled = false
                }
            } else {
                handled = false
            }
            handled
        }
        16 -> {
            val event = (data as KeyEventHolder).nativeEvent
            val focus = stateOne as FocusMover
            val device = event.device
            var handled = false
            // 仅处理实体方向键（D-pad）的按下事件
            if (device != null && device.supportsSource(513) && (!device.isVirtual || event.source == 33554433) &&
                KeyEvents.typeOf(event) == 2 && event.source != 257
            ) {
                // Each of the four matched keys maps to a fixed moveFocus code, and handled takes
                // moveFocus's result, so a failed move leaves the event unhandled. Key 23 counts
                // as handled even when no emitter exists.
                if (KeyMatcher.matches(19, event)) {
                    handled = (focus as FocusController).moveFocus(5, true)
                } else if (KeyMatcher.matches(20, event)) {
                    handled = (focus as FocusController).moveFocus(6, true)
                } else if (KeyMatcher.matches(21, event)) {
                    handled = (focus as FocusController).moveFocus(3, true)
                } else if (KeyMatcher.matches(22, event)) {
                    handled = (focus as FocusController).moveFocus(4, true)
                } else if (KeyMatcher.matches(23, event)) {
                    val emitter = (stateTwo as InputFieldState).emitter
                    if (emitter != null) {
                        (emitter as FlowEmitterState).show()
                    }
                    handled = true
                }
            }
            handled
        }
        17 -> {
            val index = (data as Number).toInt()
            (stateOne as (Int, Any?) -> Any?).invoke(index, (stateTwo as List<*>)[index])
        }
        // These codes behave like codes 5, 7 and the rest of that group, passing only the element.
        18, 19 -> {
            val index = (data as Number).toInt()
            (stateOne as (Any?) -> Any?).invoke((stateTwo as List<*>)[index])
        }
        10 -> {
            // A player event: the composition's handler runs, whatever the event carries.
            (stateTwo as () -> Any?).invoke()
        }
        20 -> {
            val payload = data as Payload
            // The read and the increment happen under IdGenerator.lock, so concurrent callers get
            // distinct ids. If nextId is 7, this envelope gets 7 and the next one gets 8.
            val id = synchronized(IdGenerator.lock) {
                val current = IdGenerator.nextId
                IdGenerator.nextId = current + 1
                current
            }
            Envelope(id, payload, stateOne as (Any?) -> Any?, stateTwo as (Any?) -> Any?)
        }
        // stateTwo must be an ArrayList here; any other List fails the cast.
        23 -> {
            val index = (data as Number).toInt()
            (stateOne as (Any?) -> Any?).invoke((stateTwo as ArrayList<*>)[index])
        }
        27 -> {
            val coords = data as ElementCoordinates
            // Only the right edge is stored, keyed by the item's id. A later layout pass for the
            // same id overwrites the earlier value.
            val bounds = LayoutUtils.boundsOf(coords)
            (stateOne as SnapshotStateMap<Any?, Any?>).put((stateTwo as FollowedConceptItem).id, bounds.right)
            Unit
        }
        // 21、22、24、25、26、28 及其余类型
        else -> {
            val index = (data as Number).toInt()
            (stateOne as (Any?) -> Any?).invoke((stateTwo as List<*>)[index])
        }
    }
}
