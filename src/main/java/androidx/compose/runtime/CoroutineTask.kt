/*
 * Runs about thirty unrelated suspend bodies through one state-machine class, CoroutineTask, where
 * caseIndex picks the body and label records the suspension point to resume at. A caller builds a
 * task with its captured values in state, arg1 and arg2. invoke then calls create, which makes a
 * fresh copy bound to the first argument and the caller's continuation, and runs invokeSuspend on
 * that copy. Each body sets label, starts a suspending call through callSuspend with the task
 * itself as the continuation, and returns COROUTINE_SUSPENDED if that call suspends. On resume,
 * invokeSuspend re-enters the same case, and the label branch picks up the result. The state field
 * also holds values that must survive a suspension, such as a scope, a storage key, a painter or a
 * pending exception.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package androidx.compose.runtime

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.pager.PagerState
import androidx.datastore.core.DataStoreImpl
import app.actions.FlowAction
import app.anchored.AnchoredDragScope
import app.anchored.AnchoredDraggableState
import app.anchored.DragFinishedSignal
import app.anchored.DraggableAnchors
import app.anchored.FlowBridge
import app.anchored.FlowTask
import app.bounds.ChildBoundsProvider
import share.ShareCallback
import app.comment2.CommentImage
import app.comment2.CommentInputState
import app.comment2.CommentInputViewModel as ComposeInputHolder
import app.comment3.CommentListController
import app.compose.core.NavigationHelper
import app.concept.create.CropPurpose as ImageGenMode
import app.concept.create.ImageGenViewModel
import app.concept.create.ReferenceImageDecoder
import app.concept.create.ShowToast
import app.concept.editor.FirstStepState
import app.concept.reference.StepFinishViewState
import app.comment.list.ConceptSelectionViewModel
import app.creation.CreationTask
import app.creation.CreationViewModel
import app.draft.DraftDataCache
import apimodels4.AiVideoListData as DraftCacheData
import app.events.EventChannels
import app.feed.AppTask
import app.contributors.screen.FeedViewModel
import app.contributors.screen.FeedDetailCoroutine
import analytics.LikeListPager
import analytics.LikeListRequest
import app.feedui.Feed2Ui
import app.home.ui.MappingFlow
import app.feed3.FeedUtils
import app.input.EventReceiver
import app.layout.ChildCoordinates
import app.dramelor.LikeFollowViewModel
import app.ui.event.UiEventSender
import app.dramelor.FeedDetailFetcher
import app.media2.MediaAccessChecker
import app.media2.MediaData
import app.media2.MediaSource
import app.media2.EventChannelHolder as StateRepository
import app.ui4.MessageUi as MessageUi2
import app.feed2.FeedCoroutine
import app.feed2.NoticeViewModel
import app.prefetch.PrefetchViewModel
import app.profile2.ConceptFormData as ProfileMode
import androidx.compose.ui.focus.FocusRequester
import app.relocation.LocalRectProvider
import app.relocation.ResponderNode
import app.relocation.contentInView
import app.share.ShareService
import api.ShareApi
import app.shared.SuspendTask
import app.shared.TooltipController
import coil3.RealImageLoader
import coil3.compose.AsyncImagePainter
import coil3.compose.asPainter
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.ImageResult
import coil3.request.SuccessResult
import com.evbevio.sharedapi.FeedDetail
import io.ktor.websocket.Frame
import kotlin.collections.collectionSizeOrDefault
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Suspend lambda shared by many call sites; [caseIndex] selects the body that runs.
 */
@OptIn(InternalCoroutinesApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)
@Suppress("UNCHECKED_CAST")
class CoroutineTask(
    var state: Any?,
    var arg1: Any?,
    val arg2: Any?,
    completion: Continuation<Any?>?,
    val caseIndex: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine. 0 means the body has not started yet, and each body sets
     * a new value just before a suspending call, so the next invokeSuspend continues after that
     * call. Any label a case does not handle throws IllegalStateException.
     */
    var label = 0

    /**
     * Leaves state null. For the cases that need it, create later fills state from the first
     * argument passed to invoke.
     */
    constructor(arg1: Any?, arg2: Any?, completion: Continuation<Any?>?, caseIndex: Int) :
        this(null, arg1, arg2, completion, caseIndex)

    /**
     * Builds case 23 with the store in arg2 and nothing in arg1. The FlowCollector arrives later,
     * through create, as state.
     */
    constructor(dataStore: DataStoreImpl<*>, completion: Continuation<Any?>?) :
        this(null, null, dataStore, completion, 23)

    /**
     * Builds case 24 with the store in arg1 and the transform in arg2. The transform is cast to
     * SuspendLambda, so whatever is passed here must actually be one.
     */
    constructor(dataStore: DataStoreImpl<*>, transform: Function2<*, *, *>, completion: Continuation<Any?>?) :
        this(null, dataStore, transform as SuspendLambda, completion, 24)

    /**
     * Builds case 2 with the inputs in state, the block in arg1 and the scope in arg2. create's
     * case 2 rebuilds through this same constructor from those fields, so the inputs pass from
     * copy to copy and the invoke argument is ignored.
     */
    constructor(block: Function2<*, *, *>, inputs: Any?, scope: CoroutineScope, completion: Continuation<Any?>?) :
        this(inputs, block, scope, completion, 2)

    // Runs a suspending call with this task as its continuation; returns COROUTINE_SUSPENDED when it suspends.
    private fun <T> callSuspend(block: suspend () -> T): Any? =
        block.startCoroutineUninterceptedOrReturn(this as Continuation<T>)

    /**
     * Case 25 is an auto-advancing pager. With more than one item, it jumps to page 0 and then
     * loops: wait 4000 ms, then animate to (currentPage + 1) mod size. For example, with 3 items,
     * page 2 wraps to page 0. Label 1 resumes after the first jump, label 2 after a delay, and
     * label 3 after an animated scroll. The delayed flag lets a resume at label 2 go straight to
     * the scroll without waiting again.
     */
    private fun rotateAndRetry(result: Result<Any?>): Any? {
        val pagerState = arg2 as PagerState
        val list = arg1 as List<*>
        val scope = state as CoroutineScope
        var delayed = false
        when (label) {
            0 -> {
                result.getOrThrow()
                // An empty or single-item list returns at once. This also keeps the modulo below
                // from ever dividing by zero.
                if (list.size <= 1) return Unit
                // The scope is written back to state before each suspension because every run,
                // including a resume, reads the scope from state at the top.
                this.state = scope
                this.label = 1
                if (callSuspend { pagerState.scrollToPage(0) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            // A resume after the initial jump and a resume after an animated scroll both re-enter
            // the loop at the activity check and the next delay.
            1, 3 -> result.getOrThrow()
            2 -> {
                result.getOrThrow()
                delayed = true
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Moves to the next page every four seconds while the scope is active.
        while (true) {
            if (!delayed) {
                // isActive is checked once per round, before the delay. A cancellation during the
                // delay or the animation instead arrives as a failed result, and getOrThrow
                // rethrows it on resume.
                if (!scope.isActive) return Unit
                this.state = scope
                this.label = 2
                if (callSuspend { delay(4000L) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            delayed = false
            // currentPage is read after the delay, so if the user swiped to another page in the
            // meantime, the next page is counted from there.
            val nextIndex = (pagerState.currentPage + 1) % list.size
            this.state = scope
            this.label = 3
            if (callSuspend { pagerState.animateScrollToPage(nextIndex) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
    }

    /**
     * Case 26 collects the view model's event flow with collectLatest. Each value goes to an
     * AppTask built from the Context, the MediaAccessChecker and the view model, and a newer event
     * cancels the handling of the older one still running. The case returns Unit only when the
     * collection ends normally.
     */
    private fun prefetchWithContext(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val c = state as PrefetchViewModel
                val flow = c.eventFlow as Flow<Any?>
                val task = AppTask(arg1 as Context, arg2 as MediaAccessChecker, c, null)
                label = 1
                if (callSuspend { flow.collectLatest(task as suspend (Any?) -> Unit) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached either straight after a collection that finished without suspending, or on the
        // label-1 resume.
        return Unit
    }

    /**
     * Case 27 reads the Flow out of the MutableState once, at the start. If it is null, nothing
     * happens. Otherwise each value goes to CreationTask case 10, together with the view model and
     * the second MutableState, under collectLatest. A flow placed in the state later is not picked
     * up by this run.
     */
    private fun refreshWithValue(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val value = (state as MutableState<*>).value as Flow<Any?>?
                if (value != null) {
                    val task = CreationTask(arg1 as CreationViewModel, arg2 as MutableState<*>, null, 10)
                    label = 1
                    if (callSuspend { value.collectLatest(task as suspend (Any?) -> Unit) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // A null flow ends here with Unit. The same line also ends the case when
                // collectLatest returns without suspending.
                return Unit
            }
            1 -> {
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    /**
     * Case 28 asks the MediaSource for media and waits for the answer. A null answer does nothing.
     * Otherwise the arg1 callback runs first, and then navigation goes to the publish route.
     */
    private fun publishVideo(result: Result<Any?>): Any? {
        val picked: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                val source = state as MediaSource
                label = 1
                picked = callSuspend { source.getMediaData() }
                if (picked === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            // On resume, the picked value comes from the Result. A failure there throws before the
            // callback or the navigation runs.
            1 -> picked = result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val mediaData = picked as MediaData?
        if (mediaData != null) {
            val uri = mediaData.uri.toString()
            (arg1 as Function0<Unit>).invoke()
            // Uri.encode percent-encodes reserved characters, so characters such as '/', '?' and
            // '&' in the media URI stay inside the single uri query value instead of splitting the
            // route.
            NavigationHelper.navigateTo("publish/publish_video?uri=" + Uri.encode(uri))
        }
        return Unit
    }

    /**
     * Makes the fresh copy, with label 0, that actually runs. Cases 0, 1, 3, 4, 5, 9, 18, 23, 24,
     * 25 and the default copy the captured arguments and put the invoke argument into state. Cases
     * 2, 7, 8, 10 to 17, 19, 21 and 26 to 28 carry their own captured state and ignore the
     * argument. Cases 6, 20 and 22 run with state null.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val task = when (caseIndex) {
            0 -> CoroutineTask(arg1, arg2, continuation, 0).also { it.state = value }
            1 -> CoroutineTask(arg1, arg2, continuation, 1).also { it.state = value }
            // Case 2 goes back through the four-argument constructor, which places state in the
            // inputs slot again.
            2 -> CoroutineTask(arg1 as Function2<*, *, *>, state, arg2 as CoroutineScope, continuation)
            3 -> CoroutineTask(arg1, arg2, continuation, 3).also { it.state = value }
            4 -> CoroutineTask(arg1, arg2, continuation, 4).also { it.state = value }
            5 -> CoroutineTask(arg1, arg2, continuation, 5).also { it.state = value }
            6 -> CoroutineTask(arg1, arg2, continuation, 6)
            7 -> CoroutineTask(state, arg1, arg2, continuation, 7)
            8 -> CoroutineTask(state, arg1, arg2, continuation, 8)
            9 -> CoroutineTask(arg1, arg2, continuation, 9).also { it.state = value }
            10 -> CoroutineTask(state, arg1, arg2, continuation, 10)
            11 -> CoroutineTask(state, arg1, arg2, continuation, 11)
            12 -> CoroutineTask(state, arg1, arg2, continuation, 12)
            13 -> CoroutineTask(state, arg1, arg2, continuation, 13)
            14 -> CoroutineTask(state, arg1, arg2, continuation, 14)
            15 -> CoroutineTask(state, arg1, arg2, continuation, 15)
            16 -> CoroutineTask(state, arg1, arg2, continuation, 16)
            17 -> CoroutineTask(state, arg1, arg2, continuation, 17)
            18 -> CoroutineTask(arg1, arg2, continuation, 18).also { it.state = value }
            19 -> CoroutineTask(state, arg1, arg2, continuation, 19)
            20 -> CoroutineTask(arg1, arg2, continuation, 20)
            21 -> CoroutineTask(state, arg1, arg2, continuation, 21)
            22 -> CoroutineTask(arg1, arg2, continuation, 22)
            // Cases 23 and 24 rebuild through their store constructors, so arg1 and arg2 land in
            // the same slots that the original construction used.
            23 -> CoroutineTask(arg2 as DataStoreImpl<*>, continuation).also { it.state = value }
            24 -> CoroutineTask(arg1 as DataStoreImpl<*>, arg2 as Function2<*, *, *>, continuation).also { it.state = value }
            25 -> CoroutineTask(arg1, arg2, continuation, 25).also { it.state = value }
            26 -> CoroutineTask(state, arg1, arg2, continuation, 26)
            27 -> CoroutineTask(state, arg1, arg2, continuation, 27)
            28 -> CoroutineTask(state, arg1, arg2, continuation, 28)
            else -> CoroutineTask(arg1, arg2, continuation, 29).also { it.state = value }
        }
        // Any caseIndex above 28 ends up as 29 in the copy, which is the channel-send body in the
        // default branch of invokeSuspend.
        return task as Continuation<Unit>
    }

    /**
     * Entry point when the task is called as a two-argument suspend function. p1 is the receiver
     * or first parameter, and p2 is the caller's continuation. invoke builds the copy and runs it
     * once with a success Unit, so label 0 starts the body. Whatever the body returns, a value or
     * COROUTINE_SUSPENDED, goes back to the caller.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val task = create(p1, p2 as Continuation<*>) as CoroutineTask
        // For case 14, the first run's return is discarded and COROUTINE_SUSPENDED is reported
        // regardless. That body's label-0 path returns the same marker itself, so the caller is
        // told to wait either way.
        if (caseIndex == 14) {
            task.invokeSuspend(Result.success(Unit))
            return COROUTINE_SUSPENDED
        }
        return task.invokeSuspend(Result.success(Unit))
    }

    /**
     * Called by invoke for the first run, and by the coroutine machinery on each resume with the
     * outcome of the call that suspended. Each case begins with result.getOrThrow(), so a failed
     * suspending call is rethrown inside the body at the point where it resumed. Exceptions a case
     * does not catch end the coroutine.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            // Case 0 runs the ScopedRunner with the scope from state and the RunnerParameter from
            // arg2, and finishes with Unit whatever the runner returns.
            0 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = state as CoroutineScope
                        val runner = arg1 as ScopedRunner
                        val parameter = arg2 as RunnerParameter
                        label = 1
                        if (callSuspend { runner.invoke(scope, parameter) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        return Unit
                    }
                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Case 1 feeds a Flow into a ProduceStateScope. With EmptyCoroutineContext, the flow
            // is collected in place through CollectorBridge. Any other context runs the work
            // inside withContext through SuspendTask case 2. Label 1 or 2 records which path
            // suspended, and both resume to Unit.
            1 -> {
                val e = arg2 as Flow<Any?>
                val d1 = arg1 as CoroutineContext
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val c = state as ProduceStateScope<Any?>
                        if (d1 == EmptyCoroutineContext) {
                            label = 1
                            if (callSuspend { e.collect(CollectorBridge(c, 0)) } !== COROUTINE_SUSPENDED) return Unit
                        } else {
                            val task = SuspendTask(e, c, null, 2)
                            label = 2
                            if (callSuspend { withContext(d1, task as suspend CoroutineScope.() -> Any?) } !== COROUTINE_SUSPENDED) return Unit
                        }
                        // Reached only when the chosen call suspended. The label set above tells
                        // the resume which of the two paths it was on.
                        return COROUTINE_SUSPENDED
                    }
                    1, 2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Case 2 runs the suspend block with the inputs kept in state, then cancels the scope
            // in arg2 with DragFinishedSignal. The cancel happens only after a normal finish. If
            // the block throws, directly or through getOrThrow on resume, the scope is not
            // cancelled here.
            2 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val d1 = arg1 as suspend (Any?) -> Any?
                        val inputs = state
                        label = 1
                        if (callSuspend { d1(inputs) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (arg2 as CoroutineScope).cancel(DragFinishedSignal())
                return Unit
            }
            // Case 3 turns the arg1 reader into a snapshotFlow, which emits again whenever
            // snapshot state that the reader uses changes. It collects that flow with a FlowBridge
            // built from a new Ref, the scope and the arg2 function. The Ref is created once per
            // run, so all emissions of this collection share it.
            3 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val c = state as CoroutineScope
                        val previousDrag = Ref.ObjectRef<Any?>()
                        val o = snapshotFlow(arg1 as () -> Any?)
                        val f = arg2 as Function2<*, *, *>
                        val bridge = FlowBridge(previousDrag, c, f, 0)
                        label = 1
                        if (callSuspend { o.collect(bridge) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Case 4 calls the block with the drag scope of the AnchoredDraggableState in arg2 and
            // the anchors that create placed in state.
            4 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val anchors = state as DraggableAnchors<*>
                        val block = arg1 as suspend (AnchoredDragScope, Any?) -> Any?
                        val dragScope = (arg2 as AnchoredDraggableState<*>).anchoredDragScope
                        label = 1
                        if (callSuspend { block(dragScope, anchors) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Case 5 works like case 4, but state holds a Pair. Its first value is the anchors,
            // and its second value is passed through untouched as the block's third argument.
            5 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val c = state as Pair<*, *>
                        val a = c.first as DraggableAnchors<*>
                        val b = c.second
                        val task5 = arg1 as suspend (AnchoredDragScope, Any?, Any?) -> Any?
                        val dragScope = (arg2 as AnchoredDraggableState<*>).anchoredDragScope
                        label = 1
                        if (callSuspend { task5(dragScope, a, b) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Case 6 sets the flag to true, then shows the tooltip with PreventUserInput priority.
            // If the tooltip is still visible afterwards, collectLatest runs a FlowTask on the
            // flag flow. A StateFlow never completes, so that wait ends only with an exception
            // such as cancellation. On the success path, the wait uses label 2. If showing failed,
            // the throwable is parked in state and the wait uses label 3.
            6 -> {
                val d1 = arg1 as MutableStateFlow<Boolean>
                val y = arg2 as TooltipController
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            // The flag is set before show is called, so it is already true even if
                            // show throws straight away.
                            d1.value = true
                            label = 1
                            if (callSuspend { y.show(MutatePriority.PreventUserInput) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } catch (t: Throwable) {
                            failure = t
                        }
                    }
                    1 -> try {
                        result.getOrThrow()
                    } catch (t: Throwable) {
                        failure = t
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    // Label 3 resumes after the wait on the failure path. The parked throwable is
                    // rethrown, unless the wait itself failed, in which case getOrThrow throws
                    // that newer error instead.
                    3 -> {
                        val cause = state as Throwable
                        result.getOrThrow()
                        throw cause
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // After a failure: if the tooltip is still visible, the failure waits in state
                // during the collection and is rethrown later. If the tooltip is not visible, the
                // failure is rethrown at once.
                if (failure != null) {
                    if (y.isVisible) {
                        val task = FlowTask(y, null, 0)
                        state = failure
                        label = 3
                        if (callSuspend { d1.collectLatest(task as suspend (Boolean) -> Unit) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    throw failure
                }
                // On the success path, a tooltip that is already hidden ends the case without
                // waiting.
                if (!y.isVisible) return Unit
                val task = FlowTask(y, null, 0)
                label = 2
                if (callSuspend { d1.collectLatest(task as suspend (Boolean) -> Unit) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            }
            // Case 7 fetches a FeedDetail for the id in arg1 on Dispatchers.IO through
            // FeedDetailFetcher. A null detail does nothing. Otherwise the detail goes through
            // FeedUtils.wrapInList into a LikeListPager, and a LikeListRequest tagged
            // "LikeFollowMessageFeed" is sent.
            7 -> {
                val t = arg2 as MessageUi2
                val c = state as LikeFollowViewModel
                val o: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val d1 = arg1 as String
                        // The label is set before the fetcher is built, so if withContext
                        // suspends, the resume lands at label 1 and takes the detail from the
                        // result.
                        label = 1
                        val fetcher = FeedDetailFetcher(c, d1, 0)
                        o = callSuspend { withContext(Dispatchers.IO, fetcher as suspend CoroutineScope.() -> Any?) }
                        if (o === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> o = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val detail = o as FeedDetail?
                if (detail != null) {
                    val list = FeedUtils.wrapInList(detail)
                    val l = LikeListPager(list, null, false, null, null)
                    val j1 = t.commentId
                    // z1 is true only for a non-null, non-empty commentId. For example, "c1" gives
                    // true, while null or "" gives false. The commentId itself is still passed as
                    // the request's last argument.
                    val z1 = !(j1 == null || j1.isEmpty())
                    // The UiEventSender comes from a Lazy, so its first use here creates it if
                    // nothing has created it yet.
                    val k1 = LikeListRequest(0, "LikeFollowMessageFeed", l, z1, t.commentId)
                    ((c.detailFetcherRepository as Lazy<*>).value as UiEventSender).send(k1)
                }
                return Unit
            }
            8 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Ordinals 0 and 1 (the text fields) wait 300 ms and then take the focus. Ordinal 4 (the birthday) waits 300 ms
                        // and then sets the flag (opens its picker). Every other field returns at once.
                        val ordinal = (state as ProfileMode).ordinal
                        // Fields other than ordinals 0 and 1 branch here. Ordinal 4 uses label 2
                        // for its delay, so the resume sets the flag instead of requesting focus.
                        if (ordinal != 0 && ordinal != 1) {
                            if (ordinal != 4) return Unit
                            label = 2
                            if (callSuspend { delay(300L) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            (arg2 as MutableState<Boolean>).value = true
                            return Unit
                        }
                        // Label 1 resumes at the focus request below. A cancellation during either
                        // delay skips both the focus request and the flag.
                        label = 1
                        if (callSuspend { delay(300L) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        (arg2 as MutableState<Boolean>).value = true
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (arg1 as FocusRequester).requestFocus()
                return Unit
            }
            // Case 9 uploads the images in parallel. Each CommentImage gets its own async child of
            // the scope in state, running SuspendTask case 17 with the view model and that image.
            // awaitAll waits for all of them and fails as soon as any one fails. In that case
            // getOrThrow rethrows on resume, and the reset below does not run.
            9 -> {
                val d1 = arg1 as ComposeInputHolder
                val h1 = d1.inputState
                val c = state as CoroutineScope
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The input state is rewritten before the uploads and again after them.
                        // The two copies differ only in isUploadingImages.
                        val e = h1.value.copy(isUploadingImages = true)
                        h1.value = e
                        val iterable = arg2 as List<CommentImage>
                        // collectionSizeOrDefault(10) sizes the list from the collection's size,
                        // so three images give a capacity of 3.
                        val list = ArrayList<Deferred<Any?>>(iterable.collectionSizeOrDefault(10))
                        for (image in iterable) {
                            val task = SuspendTask(d1, image, null, 17)
                            list.add(c.async(block = task as suspend CoroutineScope.() -> Any?))
                        }
                        this.state = null
                        label = 1
                        if (callSuspend { list.awaitAll() } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The second copy is taken from the current value rather than from e, so any
                // changes made to the input state during the uploads are kept.
                val e3 = h1.value.copy(isUploadingImages = false)
                h1.value = e3
                return Unit
            }
            // Case 10 collects the selection flow of ConceptSelectionViewModel with collectLatest.
            // Each value goes to CreationTask case 2, built from the two functions in arg1 and
            // arg2, and a new selection cancels the handler still running for the previous one.
            10 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val h1 = (state as ConceptSelectionViewModel).selection as Flow<Any?>
                        val task = CreationTask(arg1 as Function1<*, *>, arg2 as Function1<*, *>, null, 2)
                        label = 1
                        if (callSuspend { h1.collectLatest(task as suspend (Any?) -> Unit) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Case 11 follows the same fetch-and-send path as case 7. The fetch is
            // FeedCoroutine.fetchFeedDetail on Dispatchers.IO, the sender comes from followRepo's
            // Lazy, and the request tag is "MessageFeed".
            11 -> {
                val t = arg2 as MessageUi2
                val c = state as NoticeViewModel
                val o: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val d1 = arg1 as String
                        label = 1
                        o = callSuspend { withContext(Dispatchers.IO) { FeedCoroutine(c, d1).fetchFeedDetail() } }
                        if (o === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> o = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // On resume at label 1, the detail comes from the result of withContext. A failed
                // fetch throws there, and nothing is sent.
                val detail = o as FeedDetail?
                if (detail != null) {
                    val list = FeedUtils.wrapInList(detail)
                    val l = LikeListPager(list, null, false, null, null)
                    val j1 = t.commentId
                    val z1 = !(j1 == null || j1.isEmpty())
                    val k1 = LikeListRequest(0, "MessageFeed", l, z1, t.commentId)
                    ((c.followRepo as Lazy<*>).value as UiEventSender).send(k1)
                }
                return Unit
            }
            // Case 12 asks the ShareService for share info, using the ShareApi's shareType and id,
            // then passes what it returns to the ShareCallback. The return value is cast to
            // Result, so success and failure both reach the callback. An exception thrown by
            // getShareInfo itself skips the callback.
            12 -> {
                val a: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val d1 = state as ShareService
                        val d2 = arg1 as ShareApi
                        val a6 = d2.shareType
                        val b = d2.id
                        label = 1
                        a = callSuspend { d1.getShareInfo(a6, b) }
                        if (a === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> a = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (arg2 as ShareCallback).invoke(a as Result<Any?>)
                return Unit
            }
            // Case 13 loads the video feed on the CommentListController with the two strings from
            // arg1 and arg2, in that order, and finishes with Unit.
            13 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val c = state as CommentListController
                        val d1 = arg1 as String
                        val s = arg2 as String
                        label = 1
                        if (callSuspend { c.loadVideoFeed(d1, s) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Case 14 collects EventChannels.events with a FlowBridge built from the string in
            // state, the optional handler and the EventReceiver. The return value of the collect
            // call is ignored, and the case returns COROUTINE_SUSPENDED either way.
            14 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val b = EventChannels.events
                        val c = state as String
                        // The list's handler is optional (TargetContent's onClick defaults to null).
                        val d1 = arg1 as Function2<*, *, *>?
                        val x = arg2 as EventReceiver
                        val e = FlowBridge(c, d1, x)
                        label = 1
                        // Collecting the shared events never completes normally.
                        callSuspend { b.collect(e) }
                        return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.getOrThrow()
                        // Label 1 means the collection ended. A failure is rethrown, and a normal
                        // end is not expected here, so it throws KotlinNothingValueException.
                        throw KotlinNothingValueException()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Case 15 follows the same path as cases 7 and 11, fetching through
            // FeedDetailCoroutine on Dispatchers.IO. The sender is taken from accountStore's
            // value, and the tag is "MessageFeed".
            15 -> {
                val t = arg2 as MessageUi2
                val c = state as FeedViewModel
                val o: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val d1 = arg1 as String
                        label = 1
                        val fetcher = FeedDetailCoroutine(c, d1, 0)
                        o = callSuspend { withContext(Dispatchers.IO, fetcher as suspend CoroutineScope.() -> Any?) }
                        if (o === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> o = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val detail = o as FeedDetail?
                if (detail != null) {
                    val list = FeedUtils.wrapInList(detail)
                    val l = LikeListPager(list, null, false, null, null)
                    val j1 = t.commentId
                    val z1 = !(j1 == null || j1.isEmpty())
                    val k1 = LikeListRequest(0, "MessageFeed", l, z1, t.commentId)
                    (c.accountStore.value as UiEventSender).send(k1)
                }
                return Unit
            }
            // Case 16 decodes the picked Uri into a Bitmap on Dispatchers.IO through
            // ReferenceImageDecoder, then stores it according to the ImageGenMode ordinal in arg2.
            // A null bitmap emits a ShowToast event instead and changes nothing else.
            16 -> {
                val d1 = arg1 as Uri
                val c = state as ImageGenViewModel
                val e2 = c.entityEditor
                val loaded: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        val decoder = ReferenceImageDecoder(d1, 0)
                        loaded = callSuspend { withContext(Dispatchers.IO) { decoder.run() } }
                        if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> loaded = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val bitmap = loaded as Bitmap?
                if (bitmap != null) {
                    // Only ordinals 0 and 1 are handled. Any other ordinal throws
                    // NoWhenBranchMatchedException after the bitmap has already been decoded.
                    when ((arg2 as ImageGenMode).ordinal) {
                        // Ordinal 0 writes FirstStepState twice, with the host's avatar URL
                        // cleared between the two writes. The second copy reads e3.value again, so
                        // it starts from the first write's result, and it sets the Uri and the
                        // bitmap in their positions.
                        0 -> {
                            val e3 = e2.uiState
                            val value = e3.value as FirstStepState
                            e3.value = FirstStepState.copy(
                                value,
                                null,
                                null,
                                null,
                                false,
                                false,
                                null,
                                null,
                                null,
                                false,
                                null,
                                null,
                                null,
                                false,
                                false,
                                false,
                                false,
                                1048560,
                            )
                            e2.editorHost.setAvatarURL(null)
                            val value1 = e3.value as FirstStepState
                            e3.value = FirstStepState.copy(
                                value1,
                                null,
                                d1,
                                null,
                                false,
                                false,
                                null,
                                null,
                                bitmap,
                                false,
                                null,
                                null,
                                null,
                                false,
                                false,
                                false,
                                false,
                                1048445,
                            )
                        }
                        1 -> {
                            // isReferenceImageEnabled is read from uiStateFlow, while the writes
                            // go to uiState. The choice decides whether the editor or the
                            // step-finish view model receives the image.
                            if ((e2.uiStateFlow.value as FirstStepState).isReferenceImageEnabled) {
                                val e3 = e2.uiState
                                val value = e3.value as FirstStepState
                                // When enabled, the editor state is copied once, the host's prompt
                                // and flag are reset, and then a second copy places the Uri and
                                // the bitmap in later positions than ordinal 0 uses.
                                e3.value = FirstStepState.copy(
                                    value,
                                    null,
                                    null,
                                    null,
                                    false,
                                    false,
                                    null,
                                    null,
                                    null,
                                    false,
                                    null,
                                    null,
                                    null,
                                    false,
                                    false,
                                    false,
                                    false,
                                    1045503,
                                )
                                val b = e2.editorHost
                                b.setPrompt(null)
                                b.setFlag(false)
                                val value1 = e3.value as FirstStepState
                                e3.value = FirstStepState.copy(
                                    value1,
                                    null,
                                    null,
                                    null,
                                    false,
                                    false,
                                    null,
                                    null,
                                    null,
                                    false,
                                    null,
                                    d1,
                                    bitmap,
                                    false,
                                    false,
                                    false,
                                    false,
                                    1042431,
                                )
                            } else {
                                // When disabled, the step-finish view model takes the image.
                                // pendingUri is cleared before the state copy and the prompt and
                                // flag resets, and it is set to the new Uri only after the bitmap
                                // is published to selectedImage. Between those two writes,
                                // pendingUri reads null.
                                val f2 = c.stepFinishVm
                                val d2 = f2.uiState
                                val value = d2.value as StepFinishViewState
                                d2.value = StepFinishViewState.copy(value, null, null, false, 4)
                                f2.pendingUri = null
                                val f3 = f2.draftData
                                f3.setPrompt(null)
                                f3.setFlag(false)
                                (f2.selectedImage as MutableStateFlow<Any?>).value = bitmap
                                f2.pendingUri = d1
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    // The toast text is a fixed literal. Neither the editor nor the step-finish
                    // state is touched when decoding yields no bitmap.
                    c.uiEvents.tryEmit(ShowToast("无法加载图片"))
                }
                return Unit
            }
            // Case 17 asks the node's contentInView to bring a rectangle into view. The rectangle
            // comes from a LocalRectProvider built from the node, the child coordinates in arg1
            // and the bounds provider in arg2.
            17 -> {
                val c = state as ResponderNode
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val contentInView = c.contentInView
                        val d1 = arg1 as ChildCoordinates
                        val boundsProvider = arg2 as ChildBoundsProvider
                        val localRect = LocalRectProvider(c, d1, boundsProvider)
                        label = 1
                        // The scrollable's node queues the request (outermost bounds first) and
                        // scrolls the rect into view: foundation's ContentInViewNode.bringChildIntoView.
                        if (callSuspend { contentInView.bringChildIntoView(localRect) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Case 18 starts SuspendTask case 29, with the loader and the request, as an async
            // child of the scope on Dispatchers.Main.immediate. When the caller is already on the
            // main thread, the child starts without a dispatch. The case then awaits the child.
            // Unlike most cases, it returns the awaited value itself, and the when passes
            // COROUTINE_SUSPENDED straight through.
            18 -> {
                val g = arg2 as ImageRequest
                val d1 = arg1 as RealImageLoader
                val c = state as CoroutineScope
                return when (label) {
                    0 -> {
                        result.getOrThrow()
                        val task = SuspendTask(d1, g, null, 29)
                        val job = c.async(
                            Dispatchers.Main.immediate,
                            block = task as suspend CoroutineScope.() -> Any?,
                        )
                        this.state = null
                        label = 1
                        callSuspend { job.await() }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Case 19 wraps the repository's stateFlow in MappingFlow case 0 and collects it with
            // collectLatest. Each value goes to FlowAction case 13 with the Feed2Ui from arg1 and
            // the State from arg2.
            19 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val d1 = (state as StateRepository).stateFlow
                        val flow = MappingFlow(d1, 0) as Flow<Any?>
                        val action = FlowAction(arg1 as Feed2Ui, arg2 as State<*>, null, 13)
                        this.label = 1
                        if (callSuspend { flow.collectLatest(action as suspend (Any?) -> Unit) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Case 20 loads the painter's image. With a preview handler, the request is updated
            // with true, and the handler's state is applied directly (label 1). Otherwise the
            // request is updated with false and executed by the RealImageLoader (label 2), and the
            // ImageResult becomes a Success or an Error state.
            20 -> {
                val d1 = arg1 as AsyncImagePainter
                val input = arg2 as AsyncImagePainter.Input
                val painter: AsyncImagePainter
                val executed: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val previewHandler = d1.previewHandler
                        if (previewHandler != null) {
                            val request = d1.updateRequest(input.request, true)
                            val imageLoader = input.imageLoader
                            label = 1
                            val handled = callSuspend { previewHandler.handle(imageLoader, request) }
                            if (handled === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            // The preview path ends here without running the loader, whether the
                            // handler answered at once or on the label-1 resume.
                            d1.updateState(handled as AsyncImagePainter.State)
                            return Unit
                        }
                        val request = d1.updateRequest(input.request, false)
                        val imageLoader = input.imageLoader as RealImageLoader
                        // The painter is saved in state before executing, because the label-2
                        // resume reads it back from there to get filterQuality.
                        this.state = d1
                        label = 2
                        executed = callSuspend { imageLoader.execute(request) }
                        if (executed === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        painter = d1
                    }
                    1 -> {
                        val handled = result.getOrThrow()
                        d1.updateState(handled as AsyncImagePainter.State)
                        return Unit
                    }
                    2 -> {
                        painter = state as AsyncImagePainter
                        executed = result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val imageResult = executed as ImageResult
                val newState: AsyncImagePainter.State
                // A SuccessResult carries an image. An ErrorResult's image may be null, which
                // gives an Error state with no painter. Any other ImageResult subtype throws
                // NoWhenBranchMatchedException.
                if (imageResult is SuccessResult) {
                    val image = imageResult.image.asPainter(imageResult.request.context, painter.filterQuality)
                    newState = AsyncImagePainter.State.Success(image, imageResult)
                } else {
                    if (imageResult !is ErrorResult) throw NoWhenBranchMatchedException()
                    val image = imageResult.image?.asPainter(imageResult.request.context, painter.filterQuality)
                    newState = AsyncImagePainter.State.Error(image, imageResult)
                }
                // The state is applied to d1, taken from arg1 on every run. painter, restored from
                // state, is used only for filterQuality.
                d1.updateState(newState)
                return Unit
            }
            // Case 21 runs AppTask case 7 with the cache, the draft data and the string on
            // Dispatchers.IO. It finishes with Unit and discards whatever the task returned.
            21 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val c = state as DraftDataCache
                        val d1 = arg1 as DraftCacheData
                        val s = arg2 as String
                        label = 1
                        val task = AppTask(c, d1, s, null, 7)
                        if (callSuspend { withContext(Dispatchers.IO, task as suspend CoroutineScope.() -> Any?) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Case 22 loads a user's cached draft list. It reads the user's data key from storage,
            // and empty data logs and returns null. Otherwise the JSON is decoded with the cache's
            // Json and the DraftCacheData serializer and returned. On a decode error, the data key
            // is removed (label 2), then the user's time key is removed (label 3), and the result
            // is null.
            22 -> {
                val s = arg2 as String
                val d1 = arg1 as DraftDataCache
                when (label) {
                    // Labels 0 and 1 share the read-and-decode code. Label 0 performs the read,
                    // while label 1 resumes with the value read and recovers the key saved in
                    // state.
                    0, 1 -> {
                        val c: String
                        val o3: Any?
                        if (label == 0) {
                            result.getOrThrow()
                            c = d1.getUserDataKey(s)
                            val store = d1.storage
                            // The key is kept in state because the decode-failure path needs it to
                            // remove the entry after a resume.
                            this.state = c
                            this.label = 1
                            // A null read becomes an empty string, so a missing entry and a stored
                            // empty string both take the no-data path at the isEmpty check.
                            o3 = callSuspend { store.readString(c) ?: "" }
                            if (o3 === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } else {
                            c = state as String
                            o3 = result.getOrThrow()
                        }
                        val s1 = o3 as String
                        if (s1.isEmpty()) {
                            Log.d("DraftDataCache", "\u7528\u6237 " + s + " \u7684\u672c\u5730\u5b58\u50a8\u65e0\u6570\u636e")
                            // This path returns before any removal, so an empty entry is left in
                            // place and the time key is not touched.
                            return null
                        }
                        try {
                            val k = d1.json
                            // kotlinx.serialization reports malformed or mismatched JSON by
                            // throwing an exception from decodeFromString. Catching Exception
                            // turns that into the cleanup path.
                            val data = k.decodeFromString(DraftCacheData.serializer(), s1)
                            Log.d(
                                "DraftDataCache",
                                "\u6210\u529f\u4ece\u672c\u5730\u52a0\u8f7d\u7528\u6237 " + s +
                                    " \u7684\u7f13\u5b58\uff0clist.count=" + data.list.size,
                            )
                            return data
                        } catch (e2: Exception) {
                            Log.e(
                                "DraftDataCache",
                                "\u7528\u6237 " + s + " \u7684\u672c\u5730\u7f13\u5b58\u89e3\u7801\u5931\u8d25: " + e2.message,
                            )
                            // After removing the data key, whether the removal returns at once or
                            // resumes at label 2, control falls through to removing the time key
                            // below.
                            val store = d1.storage
                            this.state = null
                            this.label = 2
                            if (callSuspend { store.remove(c) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                    2 -> result.getOrThrow()
                    3 -> {
                        result.getOrThrow()
                        return null
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached only after a decode failure. The time key comes from getUserTimeKey, and
                // null is returned now, or on the label-3 resume if the removal suspends.
                val store = d1.storage
                val secondaryKey = d1.getUserTimeKey(s)
                this.state = null
                this.label = 3
                if (callSuspend { store.remove(secondaryKey) } !== COROUTINE_SUSPENDED) return null
                return COROUTINE_SUSPENDED
            }
            23 -> {
                // DataStoreImpl.data's body: the store's own flow of values, emitted into the
                // collector.
                val x = arg2 as DataStoreImpl<Any?>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val c = state as FlowCollector<Any?>
                        // state is cleared once the collector is held locally. Nothing on the
                        // resume path reads it again.
                        this.state = null
                        label = 1
                        if (callSuspend { c.emitAll(x.data) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            24 -> {
                // DataStoreImpl.updateData's body: the transform goes through the store's write
                // queue, and the body ends with the written value or its failure.
                val d1 = arg1 as DataStoreImpl<Any?>
                // The updated value is returned directly, either now or on the label-1 resume. A
                // failure from the transform or the write is rethrown by getOrThrow.
                return when (label) {
                    0 -> {
                        result.getOrThrow()
                        val transform = arg2 as suspend (Any?) -> Any?
                        this.label = 1
                        callSuspend { d1.updateData(transform) }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Cases 25 to 28 live in the private helpers above. Each uses the same label field
            // with its own numbering.
            25 -> return rotateAndRetry(result)
            26 -> return prefetchWithContext(result)
            27 -> return refreshWithValue(result)
            28 -> return publishVideo(result)
            else -> {
                // The default case, index 29 or any index that create maps there, sends a
                // websocket Frame to the channel and reports the outcome as a ChannelResult
                // instead of throwing. Any Throwable from send, whether thrown at once or
                // delivered on resume, becomes ChannelResult.closed carrying it.
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val d1 = arg1 as SendChannel<Frame>
                        val frame = arg2 as Frame
                        try {
                            this.label = 1
                            if (callSuspend { d1.send(frame) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } catch (t: Throwable) {
                            failure = t
                        }
                    }
                    1 -> try {
                        result.getOrThrow()
                    } catch (t: Throwable) {
                        failure = t
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A send with no error gives ChannelResult.success(Unit). The caller checks the
                // result instead of catching an exception.
                return if (failure != null) ChannelResult.closed<Unit>(failure) else ChannelResult.success(Unit)
            }
        }
    }
}
