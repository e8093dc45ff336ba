/*
 * Runs one of eight suspend actions chosen by kind, storing each action's inputs in four untyped
 * slots that the matching branch casts back. The typed constructors fix the kind and the slot
 * order. The four-argument generic constructor moves its first argument into stateD, and the
 * three-argument one leaves stateD null. The actions flip Compose flags, show toasts, send events
 * to view models, launch child coroutines and decode an image for upload, and arg is used only
 * where a branch needs a scope or an event.
 */
package app.comment2

import android.content.Context
import android.graphics.BitmapFactory
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.feed.viewmodel.FollowFilter
import app.feed.viewmodel.FollowListViewModel
import app.feed.viewmodel.FollowTab
import app.feed.viewmodel.Initialize
import app.ui.compose2.b1_2
import app.ui.compose2.f0_2
import k2.b0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media2.MediaData
import app.report.ReportError
import app.report.ReportIdle
import app.report.ReportState as ReportResult
import app.report.ReportSuccess
import app.report.ReportViewModel
import app.concept3.CoroutineTaskRunner
import search.SearchDefaults
import sync.SyncTask
import task.DCircularProgress1DTick
import app.onboarding.NavigateToTaskResult
import app.onboarding.ShowToastEffect
import task.TaskEvent
import descriptioneditor.ui.UploadViewModel
import v0.o0_2
import w1.u_2

class MentionTaskCoroutine private constructor(
    val kind: Int,
    val stateA: Any?,
    val stateB: Any?,
    val stateC: Any?,
    val stateD: Any?,
) : suspend (Any?) -> Unit {

    constructor(
        context: Context,
        onSuccess: () -> Unit,
        viewModel: ReportViewModel,
        resultState: MutableState<ReportResult?>,
    ) : this(2, resultState, context, viewModel, onSuccess)

    constructor(
        context: Context,
        onOpenTask: (String) -> Unit,
        navigateState: MutableState<Boolean>,
    ) : this(4, navigateState, context, onOpenTask, null)

    constructor(
        sourceState: MutableState<Boolean>,
        toggleState: MutableState<Boolean>,
        panelState: MutableState<String?>,
        navState: MutableState<Boolean>,
    ) : this(1, sourceState, toggleState, panelState, navState)

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) :
        this(kind, second, third, fourth, first)

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) :
        this(kind, first, second, third, null)

    constructor(
        text: String,
        focus: u_2,
        pendingState: MutableState<Boolean>,
        valueState: MutableState<TextFieldValue>,
    ) : this(7, pendingState, valueState, focus, text)

    override suspend fun invoke(arg: Any?) {
        when (kind) {
            // Kind 0 runs the callback only when all three flags are false; any one true flag
            // blocks it.
            0 -> {
                val blocked =
                    (stateA as MutableState<Boolean>).value ||
                        (stateB as MutableState<Boolean>).value ||
                        (stateC as MutableState<Boolean>).value
                if (!blocked) {
                    (stateD as () -> Unit).invoke()
                }
            }
            // Kind 1 copies the source flag into the second state and then sets the panel. True
            // gives "mentionList"; false clears the panel to null unless the fourth flag is true,
            // in which case the panel is left as it was.
            1 -> {
                val panelState = stateC as MutableState<String?>
                val toggled = (stateA as MutableState<Boolean>).value
                val cbState = stateB as MutableState<Boolean>
                cbState.value = toggled
                if (cbState.value) {
                    panelState.value = "mentionList"
                } else if (!(stateD as MutableState<Boolean>).value) {
                    panelState.value = null
                }
            }
            // Kind 2 reacts only to the current report result. Success shows a fixed toast and
            // then calls onSuccess; an error shows its message and resets the view model to idle;
            // null or any other state does nothing.
            2 -> {
                val ctx = stateB as Context
                val result = (stateA as MutableState<ReportResult?>).value
                when (result) {
                    is ReportSuccess -> {
                        Toast.makeText(ctx, "举报成功", Toast.LENGTH_SHORT).show()
                        (stateD as () -> Unit).invoke()
                    }
                    is ReportError -> {
                        Toast.makeText(ctx, result.message, Toast.LENGTH_SHORT).show()
                        (stateC as ReportViewModel).uiState.value = ReportIdle
                    }
                    else -> Unit
                }
            }
            // Kind 3 starts two child coroutines in the given scope that share the same
            // controller; invoke returns without waiting for them.
            3 -> {
                val inner = arg as CoroutineScope
                val controller = stateA as b0_2
                inner.launch(block = f0_2(controller, stateB as b1_2, null, 0))
                inner.launch(block = SyncTask(controller, stateC as o0_2, null, 3))
            }
            // Kind 4 handles one task event: a toast for a message, the navigation flag set to
            // true, or the callback called with the task id. Other event types are ignored.
            4 -> {
                val event = arg as TaskEvent
                when (event) {
                    is ShowToastEffect -> {
                        Toast.makeText(
                            stateB as Context,
                            event.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    is NavigateToTaskResult -> {
                        (stateA as MutableState<Boolean>).value = true
                    }
                    is DCircularProgress1DTick -> {
                        (stateC as (String) -> Unit).invoke(event.taskId)
                    }
                }
            }
            // Kind 5 reads the whole media stream and closes it in finally even if reading throws.
            // A null stream, or bytes that do not decode, leave nothing launched, and any
            // exception is swallowed.
            5 -> {
                val scope = arg as CoroutineScope
                try {
                    val resolver = (stateA as Context).contentResolver
                    val media = stateB as MediaData
                    val stream = resolver.openInputStream(media.uri)
                    val bytes = try {
                        stream?.readBytes()
                    } finally {
                        stream?.close()
                    }
                    val bitmap = bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                    // Only a decoded bitmap is handed on, together with the upload view model, to
                    // a task launched on the main dispatcher.
                    if (bitmap != null) {
                        scope.launch(
                            Dispatchers.Main,
                            block = CoroutineTaskRunner(
                                 6,
                                bitmap,
                                null,
                                stateC as UploadViewModel
                            ) as suspend CoroutineScope.() -> Unit
                        )
                    }
                } catch (_: Throwable) {
                }
            }
            // Kind 6 sends one Initialize event built from the tab, the filter and the optional
            // string.
            6 -> {
                (stateD as FollowListViewModel).onEvent(
                    Initialize(
                        stateA as FollowTab,
                        stateB as FollowFilter,
                        stateC as String?
                    )
                )
            }
            else -> {
                // Other kinds, such as 7, act on the pending flag. If it is set, the caret moves
                // to the end of the given text (for example "abc" gives TextRange(3, 3)), u_2.a is
                // called with the focus value and the flag is cleared. If it is not set, u_2.a is
                // called only when the text is empty.
                val focus = stateC as u_2
                val text = stateD as String
                val pendingState = stateA as MutableState<Boolean>
                val defaults = SearchDefaults.items
                if (pendingState.value) {
                    val textLen = text.length
                    val query = stateB as MutableState<TextFieldValue>
                    query.value = query.value.copy(selection = TextRange(textLen, textLen))
                    u_2.a(focus)
                    pendingState.value = false
                } else if (text.length == 0) {
                    u_2.a(focus)
                }
            }
        }
    }
}
