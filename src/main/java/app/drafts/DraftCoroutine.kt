/*
 * Packs many unrelated suspend bodies into one SuspendLambda, with kind choosing the body: draft
 * deletion over HTTP, UI animations, snapshot and flow collection, gesture and scroll handlers,
 * and startup initialization. Callers build an instance through one of the constructors, which put
 * their arguments into firstArg, secondArg and thirdArg in the slots the chosen body reads. invoke
 * calls create for a fresh copy and starts it with a successful Unit result. Every body is a state
 * machine: it records state before each suspending call, returns COROUTINE_SUSPENDED when that
 * call suspends, and on resume re-enters through invokeSuspend with the call's result, switching
 * on state. The mutable firstArg and secondArg also hold locals that must survive a suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.drafts

import app.ui.l6_2
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.compose.foundation.lazy.layout.i0_2
import androidx.compose.runtime.b3_2
import androidx.compose.runtime.m1_2
import androidx.compose.runtime.o2_2
import androidx.compose.runtime.t2
import androidx.compose.runtime.z0_2
import app.ui.content2.p0_2
import d2.j0_2
import di.ServiceLocator
import app.drafts2.DraftsViewModel
import g0.d0_2
import initializer.ContextInitializer
import input.TextSubmitter
import io.ktor.client.statement.HttpResponse
import java.lang.ref.Reference
import k2.x_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.serialization.builtins.serializer
import lk.a0_2
import lk.e1_2
import lk.o0_2
import descriptioneditor.ui.UploadViewModel
import descriptioneditor.ui.VideoMeta
import n7.y_2
import app.compose.core.NavigationHelper
import app.config.ApiClientHolder
import app.config.FailureResult
import app.config.HttpRequest2
import app.config.ApiResult
import app.config.ApiSuccess
import app.config.NetworkService
import app.config.HttpMethod2
import r2.h1_2
import apimodels4.AiVideoDeleteRequest
import startup.StartupTask
import startupimpl.StartupTaskImpl
import app.animation.p1_2
import app.animation.r1_2
import app.animation.t1_2
import app.animation.y0
import v.c1_2
import v.f1_2
import app.ui.gesture.h2_2
import app.ui.gesture.j2_2
import app.ui.gesture.l0_2
import app.ui.gesture.l1_2
import x.o1_2
import app.ui.gesture.q0_2

/**
 * Several coroutine bodies sharing one class; [kind] selects the body that runs.
 */
class DraftCoroutine(
    var firstArg: Any?,
    var secondArg: Any?,
    val thirdArg: Any?,
    continuation: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running body; 0 means not yet started. Each body sets it just before a
     * call that may suspend, so the next invokeSuspend enters the matching branch. A value the
     * body does not expect ends in the IllegalStateException branch.
     */
    var state: Int = 0

    /**
     * Reorders its arguments for kind 3: active lands in secondArg, scale in firstArg and alpha in
     * thirdArg, which are the slots flashHighlight reads them from.
     */
    constructor(
        active: z0_2<*>,
        scale: z0_2<*>,
        alpha: z0_2<*>,
        continuation: Continuation<Any?>?,
    ) : this(scale, active, alpha, continuation, 3)

    /**
     * Builds a kind 7 instance with source in firstArg, target in secondArg and onChange in
     * thirdArg, the order collectSnapshotChanges expects.
     */
    constructor(
        source: d0_2,
        onChange: Function1<*, *>,
        target: z0_2<*>,
        continuation: Continuation<Any?>?,
    ) : this(source, target, onChange, continuation, 7)

    /**
     * Leaves firstArg null for kinds whose create fills firstArg from the value passed to invoke.
     */
    constructor(secondArg: Any?, thirdArg: Any?, continuation: Continuation<Any?>?, kind: Int) :
        this(null, secondArg, thirdArg, continuation, kind)

    /**
     * Leaves firstArg and secondArg null; used where create either fills one slot from the invoke
     * value or needs only thirdArg.
     */
    constructor(thirdArg: Any?, continuation: Continuation<Any?>?, kind: Int) :
        this(null, null, thirdArg, continuation, kind)

    /**
     * Builds kind 24 (joinThenRun): the job goes to secondArg and the block to thirdArg, while
     * firstArg stays null until create stores the invoke value there as the scope.
     */
    constructor(job: e1_2, block: Function2<*, *, *>, continuation: Continuation<Any?>?) :
        this(null, job, block as SuspendLambda, continuation, 24)

    /**
     * Builds kind 9 with target in secondArg and transition in thirdArg; create later supplies the
     * scope as firstArg.
     */
    constructor(transition: p1_2<*>, target: z0_2<*>, continuation: Continuation<Any?>?) :
        this(null, target, transition, continuation, 9)

    /**
     * Builds kind 23 with all three slots filled up front, so create's default branch copies them
     * and ignores the invoke value.
     */
    constructor(handler: Function3<*, *, *, *>, scope: o1_2, change: x_2, continuation: Continuation<Any?>?) :
        this(handler as SuspendLambda, scope, change, continuation, 23)

    /**
     * Makes the fresh instance that invoke runs, so each invoke starts from state 0 and never
     * reuses locals stored by an earlier run. Where the invoke value goes depends on kind, as the
     * branches below show.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            // These kinds take the invoke value as firstArg, usually the scope the body runs in,
            // and copy secondArg and thirdArg unchanged.
            4, 5, 9, 15, 17, 19, 20, 21, 22, 24 ->
                DraftCoroutine(secondArg, thirdArg, continuation, kind).also { it.firstArg = value }
            // Kind 25 takes the invoke value as secondArg (the HTTP response) and keeps only
            // thirdArg, the handler.
            25 -> DraftCoroutine(thirdArg, continuation, kind).also { it.secondArg = value }
            // Kind 6 drops firstArg, because runWithCallbacks uses that slot only to hold a caught
            // failure across its end callback.
            6 -> DraftCoroutine(secondArg, thirdArg, continuation, kind)
            // Kinds 8 and 11 read only thirdArg at the start, so the other slots begin null and
            // are later used to keep locals across suspension.
            8, 11 -> DraftCoroutine(thirdArg, continuation, kind)
            else -> DraftCoroutine(firstArg, secondArg, thirdArg, continuation, kind)
        } as Continuation<Unit>
    }

    /**
     * Runs a new copy at once with a successful Unit result; the return value is either the body's
     * result or COROUTINE_SUSPENDED.
     */
    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as Continuation<*>) as DraftCoroutine).invokeSuspend(Result.success(Unit))

    /**
     * Routes each resumption to the body for kind; any kind not listed, such as 27, runs
     * initializeAfterStartup.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? = when (kind) {
        0 -> seekToPreviousEntry(result)
        1 -> deleteDraft(result)
        2 -> playPulseAnimation(result)
        3 -> flashHighlight(result)
        4 -> collectChannelFlow(result)
        5 -> runFlowBlock(result)
        6 -> runWithCallbacks(result)
        7 -> collectSnapshotChanges(result)
        8 -> applyGlobalSnapshotChanges(result)
        9 -> collectTransitionChanges(result)
        10 -> loadMedia(result)
        11 -> settleTransitionState(result)
        12 -> submitAndClose(result)
        13, 14 -> emitInteraction(result)
        15 -> collectStateToAnimatable(result)
        16 -> updateRepository(result)
        17 -> trackDragging(result)
        18 -> runDragWithPriority(result)
        19 -> invokeWithTarget(result)
        20 -> flingWithVelocity(result)
        21 -> invokeWithLogic(result)
        22 -> runScrollBlock(result)
        23 -> invokePressHandler(result)
        24 -> joinThenRun(result)
        25 -> readBodyThenHandle(result)
        26 -> collectPagerChanges(result)
        else -> initializeAfterStartup(result)
    }

    // Seeks the transition towards the entry right below the top of the back stack.
    private fun seekToPreviousEntry(result: Result<Any?>): Any? {
        val entries = secondArg as z0_2<*>
        when (state) {
            0 -> {
                throwOnFailure(result)
                // The list must hold at least two entries so that index size - 2 exists; with
                // three entries index 1 is used. With one entry or none the body finishes at once
                // and state stays 0.
                if ((entries.value as List<*>).size > 1) {
                    val previous = (entries.value as List<*>)[(entries.value as List<*>).size - 2] as n7.i_2
                    val transitionState = firstArg as y0
                    val fraction = (thirdArg as o2_2).g()
                    // The fraction is read before state is set, so the value passed is the one
                    // current at this moment.
                    state = 1
                    if (pj.callSuspend(this) { transitionState.D(fraction, previous) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }
            // Resumed after the seek call; only a failure from it needs surfacing, because there
            // is nothing left to do.
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Posts a delete request for one draft id and reports the outcome. On success it logs, shows a
     * toast, drops the draft from the manager and runs the callback in thirdArg. On a
     * FailureResult it logs and toasts the message. Kind 1 uses the default create branch, so all
     * three slots are copied as given.
     */
    private fun deleteDraft(result: Result<Any?>): Any? {
        val draftId = secondArg as String
        val viewModel = firstArg as DraftsViewModel
        val context = viewModel.context
        val response: Any?
        when (state) {
            0 -> {
                throwOnFailure(result)
                // apiClient and context are both read as Lazy, so the client and the Context are
                // created or fetched only when this body runs.
                val client = (viewModel.apiClient as Lazy<*>).value as ApiClientHolder
                val body = AiVideoDeleteRequest(listOf(draftId))
                val request = HttpRequest2(
                    Unit.serializer(),
                    HttpMethod2.POST,
                    "/api/app/v1/ai/video/delete",
                    body = body,
                )
                // The request is built before suspending; on resume only the response is needed,
                // and it arrives through result.
                state = 1
                response = pj.callSuspend(this) { (client as ApiClientHolder).execute(request) }
                if (response === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // On resume the response comes from the result; a failed result throws here before any
            // toast or removal happens.
            1 -> response = result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Both the fresh path and the resumed path meet here with response set, so the outcome
        // handling is written once.
        val apiResult = response as ApiResult<*>
        if (apiResult is ApiSuccess) {
            Log.d("DraftsVM", "deleteDraft - \u5220\u9664\u6210\u529f\uff0cid=" + draftId)
            Toast.makeText((context as Lazy<*>).value as Context, "\u5220\u9664\u6210\u529f", 0).show()
            // The draft is removed from the manager before the thirdArg callback runs, so the
            // callback already sees the list without it.
            viewModel.getDraftManager().removeDraft(draftId)
            (thirdArg as () -> Any?).invoke()
            Log.d("DraftsVM", "deleteDraft \u5b8c\u6210")
        } else {
            // Any ApiResult that is neither ApiSuccess nor FailureResult leaves through this
            // throw, without a toast.
            if (apiResult !is FailureResult) {
                throw androidx.fragment.app.d0_2(0)
            }
            // The failure message goes both to the error log and to the toast text.
            val message = apiResult.message
            Log.e("DraftsVM", "deleteDraft - \u5220\u9664\u5931\u8d25: " + message)
            Toast.makeText((context as Lazy<*>).value as Context, "\u5220\u9664\u5931\u8d25\uff1a" + message, 0)
                .show()
        }
        return Unit
    }

    // Pops the scale up with a spring, then settles it back with a tween.
    private fun playPulseAnimation(result: Result<Any?>): Any? {
        val pending = secondArg as z0_2<Any?>
        when (state) {
            0 -> {
                throwOnFailure(result)
                // Plays only when the pending flag is true and the state in thirdArg holds exactly
                // true; in any other case it returns without changing anything.
                if (!(pending.value as Boolean) || (thirdArg as z0_2<*>).value != true) {
                    return Unit
                }
                // The flag is cleared before the animation starts, so a second run that begins
                // while this one is animating finds it false and returns.
                pending.value = false
                val animatable = firstArg as t.c_2
                val spring = t.d_2.p(0.55f, 420.0f, null, 4)
                state = 1
                // First leg: animate to 1.5f with the spring. If that call does not suspend,
                // control falls straight through to the tween below.
                if (t.c_2.c(animatable, 1.5f, spring, null, this, 12) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // Resumed after the spring leg; control goes on to the tween back to 1.0f.
            1 -> throwOnFailure(result)
            2 -> {
                throwOnFailure(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The animatable is read again here because this point is also reached on resume from
        // state 1, when the earlier local no longer exists.
        val animatable = firstArg as t.c_2
        val tween = t.d_2.q(180, 6, null)
        state = 2
        if (t.c_2.c(animatable, 1.0f, tween, null, this, 12) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }

    // Briefly enlarges, holds, fades out and then restores the highlight.
    private fun flashHighlight(result: Result<Any?>): Any? {
        val alpha = thirdArg as z0_2<Any?>
        val active = secondArg as z0_2<Any?>
        val full = 1.0f
        val scale = firstArg as z0_2<Any?>
        // The entry state is captured once, so the checks below skip the steps already done. For
        // example, resuming with state 3 skips both blocks and goes straight to the final restore.
        val resumedAt = state
        when (resumedAt) {
            0 -> {
                throwOnFailure(result)
                if (!(active.value as Boolean)) {
                    return Unit
                }
                scale.value = 1.5f
                state = 1
                if (lk.d0_2.l(80L, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // Each resume point only needs to surface a failure; which step comes next is decided
            // from resumedAt below.
            1, 2, 3 -> throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Runs on a fresh start (0) or on resume after the 80L step (1): the scale goes back to
        // full, then the call given 1000L.
        if (resumedAt <= 1) {
            scale.value = full
            state = 2
            if (lk.d0_2.l(1000L, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        // Also runs on resume at 2: the scale drops to 0.2f and alpha to 0 before the call given
        // 300L.
        if (resumedAt <= 2) {
            scale.value = 0.2f
            alpha.value = 0.0f
            state = 3
            if (lk.d0_2.l(300L, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        // Final step, reached from any path: scale and alpha go back to 1.0 and active is cleared,
        // so the next run's check at the start sees false until it is set again.
        scale.value = full
        alpha.value = full
        active.value = false
        return Unit
    }

    /**
     * Builds a channel from thirdArg in the scope taken from the invoke value and hands it with
     * the collector in secondArg to ok.l_2.k. Finishes when that call completes.
     */
    private fun collectChannelFlow(result: Result<Any?>): Any? {
        when (state) {
            0 -> {
                throwOnFailure(result)
                val scope = firstArg as a0_2
                val collector = secondArg as ok.f_2<*>
                // The channel is tied to the scope, so it exists only within this coroutine's
                // scope.
                val channel = (thirdArg as pk.e_2<*>).h(scope)
                state = 1
                if (ok.l_2.k(collector, channel, true, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Calls the three-argument block in secondArg with the scope, the collector in thirdArg, and
     * this coroutine as continuation, and finishes when it returns.
     */
    private fun runFlowBlock(result: Result<Any?>): Any? {
        when (state) {
            0 -> {
                throwOnFailure(result)
                val scope = firstArg as a0_2
                val block = secondArg as Function3<Any?, Any?, Any?, Any?>
                val collector = thirdArg as ok.f_2<*>
                state = 1
                if (block.invoke(scope, collector, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    // Runs the node's start callback and handler, always finishing with its end callback.
    private fun runWithCallbacks(result: Result<Any?>): Any? {
        val node = secondArg as q0.j_2
        // The entry state picks the path: 0 fresh, 1 after onStart, 2 after the handler, 3 after
        // the end callback on success, 4 after the end callback on failure.
        val resumedAt = state
        when (resumedAt) {
            0 -> throwOnFailure(result)
            // States 1 and 2 do not check result here; the check happens inside the try below, so
            // a failure from onStart or the handler is still caught and routed to the end
            // callback.
            1, 2 -> {}
            3 -> {
                throwOnFailure(result)
                return Unit
            }
            // The failure caught earlier is kept in firstArg. If the end callback itself failed,
            // that error is thrown first and the stored one is lost.
            4 -> {
                val failure = firstArg as Throwable
                throwOnFailure(result)
                throw failure
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Collects a failure from the start callback or the handler instead of letting it escape,
        // so the end callback gets to run first.
        var failure: Throwable? = null
        try {
            if (resumedAt == 0) {
                val onStart = node.r
                if (onStart != null) {
                    state = 1
                    if (onStart.invoke(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            } else {
                // Resumed at 1 or 2: a failed onStart or handler call surfaces here, inside the
                // try.
                throwOnFailure(result)
            }
            // On resume at 2 the handler has already run, so only the end callback is left.
            if (resumedAt != 2) {
                val handler = thirdArg as r0.e_2
                state = 2
                if (handler.a(node, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
        } catch (e: Throwable) {
            failure = e
        }
        // Failure path: the failure is stored in firstArg before suspending, because state 4 must
        // rethrow it once the end callback finishes.
        if (failure != null) {
            val onEnd = node.s
            if (onEnd != null) {
                // firstArg is free for this use because create for kind 6 leaves it null.
                firstArg = failure
                state = 4
                if (onEnd.invoke(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            throw failure
        }
        // Success path: when node.s is null the body ends here; otherwise the callback runs and
        // state 3 ends the body on resume.
        val onEnd = node.s ?: return Unit
        state = 3
        if (onEnd.invoke(this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }

    /**
     * Builds a flow from the source in firstArg and collects it with a collector made from the
     * thirdArg function and the secondArg state. Suspends until collection ends.
     */
    private fun collectSnapshotChanges(result: Result<Any?>): Any? {
        when (state) {
            0 -> {
                throwOnFailure(result)
                val source = firstArg as d0_2
                val changes = ok.l_2.j(androidx.compose.runtime.u_2.K(g0.c_2(source, 5)))
                val collector = l6_2(thirdArg as Function1<*, *>, 10, secondArg as z0_2<*>)
                state = 1
                if (pj.callSuspend(this) { changes.collect(collector) } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    // Sends apply notifications for pending global snapshot changes each time the channel signals.
    private fun applyGlobalSnapshotChanges(result: Result<Any?>): Any? {
        val channel: nk.z_2<*>
        var iterator: nk.e_2
        var hasNext: Any?
        when (state) {
            0 -> {
                throwOnFailure(result)
                val source = thirdArg as nk.j_2<*>
                channel = source
                try {
                    iterator = nk.e_2((source as kotlinx.coroutines.channels.Channel<Any?>).iterator())
                    // The channel and iterator are kept in firstArg and secondArg before each call
                    // to iterator.b, because a resume at state 1 has to read them back from there.
                    firstArg = channel
                    secondArg = iterator
                    state = 1
                    hasNext = iterator.b(this)
                } catch (e: Throwable) {
                    cancelAndRethrow(channel, e)
                }
                if (hasNext === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // Resume after iterator.b suspended: the result is that call's hasNext. A failed
            // result cancels the channel with that failure and rethrows it.
            1 -> {
                iterator = secondArg as nk.e_2
                channel = firstArg as nk.z_2<*>
                try {
                    hasNext = result.getOrThrow()
                } catch (e: Throwable) {
                    cancelAndRethrow(channel, e)
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Each element signals one round: it is taken, h1_2.b is set to false, notifications are
        // sent, and the next hasNext is asked for. This repeats until the channel reports no more
        // elements.
        try {
            while (hasNext as Boolean) {
                iterator.c()
                h1_2.b.set(false)
                // Advances the global snapshot when it holds changes.
                androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
                firstArg = channel
                secondArg = iterator
                state = 1
                hasNext = iterator.b(this)
                if (hasNext === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
        } catch (e: Throwable) {
            cancelAndRethrow(channel, e)
        }
        // Normal end: the channel is cancelled with no cause once the iteration stops.
        channel.cancel(null)
        return Unit
    }

    /**
     * Collects a flow built from the transition in thirdArg, using a collector that combines the
     * scope from the invoke value, the transition and the secondArg state.
     */
    private fun collectTransitionChanges(result: Result<Any?>): Any? {
        val transition = thirdArg as p1_2<*>
        when (state) {
            0 -> {
                throwOnFailure(result)
                val scope = firstArg as m1_2<*>
                val changes = androidx.compose.runtime.u_2.K(j0_2(14, transition as androidx.compose.animation.core.Transition<*>))
                val collector = b1.e_2(scope, transition, secondArg as z0_2<*>, 6)
                state = 1
                if (pj.callSuspend(this) { changes.collect(collector) } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    // Loads the media on the IO dispatcher and hands the result to the view model.
    private fun loadMedia(result: Result<Any?>): Any? {
        val viewModel = firstArg as UploadViewModel
        val loaded: Any?
        when (state) {
            0 -> {
                throwOnFailure(result)
                val context = secondArg as Context
                val uri = thirdArg as Uri
                state = 1
                // The loader gets the context, the uri and the view model; its return value, or
                // the resumed result, must be a VideoMeta.
                loaded = lk.d0_2.H(sk.d_2.b, cc.x_2(context, uri, viewModel, null, 16), this)
                if (loaded === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // On resume the loaded value comes from result, and a failure from the loader is
            // thrown here.
            1 -> loaded = result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        viewModel.setVideoMeta(loaded as VideoMeta)
        return Unit
    }

    // Under the transition's lock, commits the current state and resumes any waiting seek.
    private fun settleTransitionState(result: Result<Any?>): Any? {
        var target = thirdArg as i0_2
        val mutex: vk.c_2
        when (state) {
            0 -> {
                throwOnFailure(result)
                val transitionState = target as y0
                ((t1_2.b as Lazy<*>).value as p1.s_2).d(transitionState, t1_2.a, transitionState.h)
                mutex = transitionState.k
                // The mutex and the target are stored in firstArg and secondArg before mutex.e may
                // suspend, so the state 1 branch can read them back.
                firstArg = mutex
                secondArg = target
                state = 1
                if (mutex.e(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // Resume after the lock call: the stored locals are restored before the result is
            // checked.
            1 -> {
                target = secondArg as i0_2
                mutex = firstArg as vk.c_2
                throwOnFailure(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // This section runs only after mutex.e has returned or resumed without failure.
        try {
            val transitionState = target as y0
            // e takes the current value of c before the waiting continuation j is resumed with
            // that same value; j is then cleared so it is never resumed twice.
            transitionState.e = (transitionState.c as t2<*>).value
            val pending = transitionState.j
            if (pending != null) {
                pending.resumeWith(Result.success((transitionState.c as t2<*>).value))
            }
            transitionState.j = null
        } finally {
            // Runs whether or not the update above throws, so the mutex taken with e is always
            // handed back through g.
            mutex.g(null)
        }
        return Unit
    }

    // On success hides the keyboard and navigates back on the main thread.
    private fun submitAndClose(result: Result<Any?>): Any? {
        // Stays null unless the navigation reference both exists and still holds a controller.
        var controller: y_2? = null
        val submitted: Any?
        when (state) {
            0 -> {
                throwOnFailure(result)
                val submitter = firstArg as TextSubmitter
                val text = secondArg as String
                state = 1
                submitted = pj.callSuspend(this) { submitter.submit(text) }
                if (submitted === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> submitted = result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Nothing happens after submit unless it returned true; a false result leaves the keyboard
        // and the screen as they are.
        if (submitted as Boolean) {
            val view = thirdArg as View
            // The !! throws if the view's context returns no InputMethodManager.
            view.context.getSystemService(InputMethodManager::class.java)!!
                .hideSoftInputFromWindow(view.windowToken, 0)
            // The reference can be null or cleared; either case skips navigation without error.
            val reference: Reference<*>? = NavigationHelper.navControllerRef
            if (reference != null) {
                controller = reference.get() as y_2?
            }
            if (controller != null) {
                val navigateBack = n7.k(controller, 11)
                // Runs navigateBack directly on the main thread; from any other thread it is
                // handed with a main-looper Handler to s3.a_2.r.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    navigateBack.invoke()
                } else {
                    s3.a_2.r(navigateBack, Handler(Looper.getMainLooper()))
                }
            }
        }
        return Unit
    }

    // Emits the interaction, then disposes the optional handle.
    private fun emitInteraction(result: Result<Any?>): Any? {
        when (state) {
            0 -> {
                throwOnFailure(result)
                val source = firstArg as z.i_2
                // Kind 13 casts secondArg to z.j_2 and kind 14 to z.h_2; a mismatched kind and
                // argument type fails with ClassCastException here.
                val interaction = if (kind == 13) secondArg as z.j_2 else secondArg as z.h_2
                state = 1
                if (pj.callSuspend(this) { source.emit(interaction) } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // The nullable handle in thirdArg is disposed only after the emission returns or
            // resumes without failure; when thirdArg is null the disposal is skipped.
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        (thirdArg as o0_2?)?.dispose()
        return Unit
    }

    /**
     * Collects a flow built from the secondArg value into the animatable in thirdArg, with the
     * scope from the invoke value given to the collector.
     */
    private fun collectStateToAnimatable(result: Result<Any?>): Any? {
        when (state) {
            0 -> {
                throwOnFailure(result)
                val scope = firstArg as a0_2
                val value = secondArg as b3_2<*>
                val changes = androidx.compose.runtime.u_2.K(p0_2(value, 6))
                val collector = l6_2(thirdArg as t.c_2, 11, scope)
                state = 1
                if (pj.callSuspend(this) { changes.collect(collector) } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Writes the pair from secondArg and thirdArg through the repository from the ServiceLocator
     * in firstArg. Kind 16 uses the default create branch, so these values are fixed when the
     * instance is built.
     */
    private fun updateRepository(result: Result<Any?>): Any? {
        when (state) {
            0 -> {
                throwOnFailure(result)
                // The repository is fetched on each run rather than held by the coroutine.
                val repository = (firstArg as ServiceLocator).repository()
                val first = secondArg as String
                val second = thirdArg as String
                state = 1
                if (pj.callSuspend(this) { repository.writeString(first, second) } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    // Marks the node as dragging while the drag block runs.
    private fun trackDragging(result: Result<Any?>): Any? {
        // The state in secondArg's d is read once at entry; every exit path below, normal or
        // thrown, sets it back to false.
        val isDragging = (secondArg as x.m_2).d
        when (state) {
            0 -> {
                throwOnFailure(result)
                val scope = firstArg as x.p1_2
                (isDragging as t2<Any?>).value = true
                // The flag is already true while the block runs; a throw before or during the
                // block, from this first call, resets it and rethrows.
                try {
                    val block = thirdArg as Function2<Any?, Any?, Any?>
                    state = 1
                    if (block.invoke(scope, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } catch (e: Throwable) {
                    (isDragging as t2<Any?>).value = false
                    throw e
                }
            }
            // A failure delivered on resume is also treated as the end of dragging, so the flag
            // never stays true after a failed drag.
            1 -> try {
                throwOnFailure(result)
            } catch (e: Throwable) {
                (isDragging as t2<Any?>).value = false
                throw e
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        (isDragging as t2<Any?>).value = false
        return Unit
    }

    /**
     * Wraps the drag block in a kind 17 instance, so the dragging flag is maintained. That
     * wrapper, the priority, the node's c and b, go into f1_2, which is passed to lk.d0_2.k.
     */
    private fun runDragWithPriority(result: Result<Any?>): Any? {
        when (state) {
            0 -> {
                throwOnFailure(result)
                val node = firstArg as x.m_2
                val mutatorMutex = node.c
                val dragState = node.b
                val priority = secondArg as c1_2
                // The three-argument constructor puts the node in secondArg and the block in
                // thirdArg; kind 17's create then supplies the scope as firstArg when it is
                // invoked.
                val block = DraftCoroutine(node, thirdArg as Function2<*, *, *>, null, 17)
                state = 1
                // This body ends once the call resumes; a failure from it is thrown on resume.
                if (lk.d0_2.k(f1_2(priority, mutatorMutex, block, dragState, null), this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Passes the handler in secondArg a wrapper r1_2 built with tag 11 around the scope from the
     * invoke value and the target in thirdArg.
     */
    private fun invokeWithTarget(result: Result<Any?>): Any? {
        when (state) {
            0 -> {
                throwOnFailure(result)
                val scope = firstArg as b1.m_2
                val handler = secondArg as l0_2
                val target = thirdArg as q0_2
                val wrapper = r1_2(scope, 11, target)
                state = 1
                if (handler.invoke(wrapper, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    // Passes the velocity component along the scroll orientation to the fling handler.
    private fun flingWithVelocity(result: Result<Any?>): Any? {
        val scrollable = secondArg as q0_2
        when (state) {
            0 -> {
                throwOnFailure(result)
                val scope = firstArg as a0_2
                val onFling = scrollable.M
                // The raw value a from thirdArg goes through n3.q_2.f with factor 1.0f before a
                // component is chosen.
                val velocity = n3.q_2.f(1.0f, (thirdArg as x.v_2).a)
                val orientation = scrollable.J
                // Vertical orientation reads component c of the velocity; any other orientation
                // reads component b.
                val speed = if (orientation == l1_2.Vertical) n3.q_2.c(velocity) else n3.q_2.b(velocity)
                state = 1
                if (onFling.invoke(scope, speed, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Same pattern as invokeWithTarget, but the wrapper uses tag 12 and the logic object in
     * thirdArg in place of a target.
     */
    private fun invokeWithLogic(result: Result<Any?>): Any? {
        when (state) {
            0 -> {
                throwOnFailure(result)
                val scope = firstArg as h2_2
                val handler = secondArg as l0_2
                val logic = thirdArg as j2_2
                val wrapper = r1_2(scope, 12, logic)
                state = 1
                if (handler.invoke(wrapper, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Runs the block in thirdArg against the logic's l after pointing the logic at the current
     * scope.
     */
    private fun runScrollBlock(result: Result<Any?>): Any? {
        when (state) {
            0 -> {
                throwOnFailure(result)
                val scope = firstArg as x.p1_2
                val logic = secondArg as j2_2
                // k must be set before the block starts, so that work done through l during this
                // run sees the scope from this invoke.
                logic.k = scope
                val block = thirdArg as Function2<Any?, Any?, Any?>
                val scrollScope = logic.l
                state = 1
                if (block.invoke(scrollScope, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Calls the three-argument handler in firstArg with the scope in secondArg and an offset made
     * from thirdArg's c; all three slots are fixed at construction.
     */
    private fun invokePressHandler(result: Result<Any?>): Any? {
        when (state) {
            0 -> {
                throwOnFailure(result)
                val handler = firstArg as SuspendLambda
                val scope = secondArg as o1_2
                // The position is converted with x1.b_2 before it is passed on.
                val position = (thirdArg as x_2).c
                val offset = x1.b_2(position)
                state = 1
                if ((handler as Function3<Any?, Any?, Any?, Any?>).invoke(scope, offset, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    // Waits for the job to finish, then runs the block in the same scope.
    private fun joinThenRun(result: Result<Any?>): Any? {
        val scope: a0_2
        when (state) {
            0 -> {
                throwOnFailure(result)
                scope = firstArg as a0_2
                val job = secondArg as e1_2
                // The scope is stored back into firstArg before job.v may suspend, so the state 1
                // branch can read it again.
                firstArg = scope
                state = 1
                if (job.v(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // Resume after the job call: the scope is restored from firstArg, then a failure from
            // that call is thrown.
            1 -> {
                scope = firstArg as a0_2
                throwOnFailure(result)
            }
            2 -> {
                throwOnFailure(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val block = thirdArg as SuspendLambda
        // firstArg is cleared before the block runs, so the coroutine stops referencing the scope
        // once it is no longer needed; state 2 then only returns.
        firstArg = null
        state = 2
        if ((block as Function2<Any?, Any?, Any?>).invoke(scope, this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }

    // Reads the response body and passes it on to the handler.
    private fun readBodyThenHandle(result: Result<Any?>): Any? {
        // The response is the invoke value that create put into secondArg for kind 25; it may be
        // null.
        val response = secondArg as HttpResponse?
        val handler: Function2<Any?, Any?, Any?>
        val body: Any?
        when (state) {
            0 -> {
                throwOnFailure(result)
                handler = thirdArg as Function2<Any?, Any?, Any?>
                // The handler moves to firstArg, where state 1 reads it back, and secondArg is
                // cleared so only the local holds the response while the body is read.
                secondArg = null
                firstArg = handler
                state = 1
                body = x8.g_2.b(response, this)
                if (body === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                handler = firstArg as Function2<Any?, Any?, Any?>
                body = result.getOrThrow()
            }
            // Resume after the handler suspended: the handler's result becomes the result of this
            // coroutine unchanged.
            2 -> return result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        secondArg = null
        firstArg = null
        state = 2
        // The handler runs with this coroutine as continuation, and its return value,
        // COROUTINE_SUSPENDED included, is passed straight up; state 2 handles the later resume.
        return handler.invoke(body, this)
    }

    /**
     * Builds a flow from the source in firstArg and collects it with a collector made from the
     * secondArg function and the thirdArg function.
     */
    private fun collectPagerChanges(result: Result<Any?>): Any? {
        when (state) {
            0 -> {
                throwOnFailure(result)
                val source = firstArg as d0.x_2
                val changes = androidx.compose.runtime.u_2.K(cc.v_2(source, 9))
                val collector = l6_2(secondArg as Function1<*, *>, 12, thirdArg as Function0<*>)
                state = 1
                if (pj.callSuspend(this) { changes.collect(collector) } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    // Runs the startup task, then initializes the context-bound component from the container.
    private fun initializeAfterStartup(result: Result<Any?>): Any? {
        when (state) {
            0 -> {
                throwOnFailure(result)
                val task = firstArg as StartupTask
                state = 1
                // The task in firstArg must be a StartupTaskImpl; the cast fails otherwise.
                if (pj.callSuspend(this) { (task as StartupTaskImpl).run() } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The Koin container in secondArg is read only after the task has finished, so the
        // initializer never runs before it.
        val koin = secondArg as org.koin.core.Koin
        // Resolves ContextInitializer with no qualifier and no parameters, then initializes it
        // with the Context in thirdArg.
        koin.get<ContextInitializer>(ContextInitializer::class, null, null).initialize(thirdArg as Context)
        return Unit
    }

    /**
     * Never returns: it rethrows the failure and, on the way out, cancels the channel so it does
     * not stay open after its consumer failed.
     */
    private fun cancelAndRethrow(channel: nk.z_2<*>, failure: Throwable): Nothing {
        try {
            throw failure
        } finally {
            // A CancellationException is passed through as the cause; any other failure is wrapped
            // in a new one whose cause is set to the original.
            channel.cancel(failure as? java.util.concurrent.CancellationException ?: java.util.concurrent.CancellationException("Channel was consumed, consumer had failed").apply { initCause(failure) })
        }
    }

    /**
     * Throws the failure held by result and drops the success value; the bodies call it where the
     * resumed value is not needed.
     */
    private fun throwOnFailure(result: Result<Any?>) {
        result.getOrThrow()
    }
}
