/*
 * Runs the bodies of many unrelated suspend lambdas in one continuation class, with firstValue
 * picking the body and label tracking how far that body has got. A caller invokes a template
 * worker. invoke asks create for a fresh worker that has the same firstValue and captured values
 * and starts at label 0, then drives it through invokeSuspend. Each branch of invokeSuspend sets
 * label to the next resume point before a suspending call and returns the suspension marker if
 * that call suspends; on resumption the same branch is re-entered and label selects where to
 * continue. second and third hold each branch's captured values, and second also carries the call
 * argument or a value saved across a suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.coroutine

import app.ui.l6_2
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.t2
import androidx.compose.runtime.x1_2
import popup.PopupLayout
import com.evbevio.sharedapi.UserDetail
import com.evbevio.zaoci.R
import java.time.Duration
import kotlinx.serialization.internal.UnitSerializer
import lk.e1_2
import r2.l1_2
import r2.m1_2
import r2.p2_2
import r2.s1_2
import r2.y1_2

/**
 * 多个挂起 lambda 共用的实现，由 firstValue 选择要执行的分支。
 */
class SuspendWorker : qj.i_2, zj.f_2<Any?, Any?, Any?> {
    /**
     * Resume point of the running branch: 0 before the first run, then the value stored just
     * before each suspending call. Every branch throws IllegalStateException for a label it never
     * sets, and new workers from create start at 0 because no constructor changes it.
     */
    @JvmField
    var label: Int = 0

    /**
     * Selects the branch in create, invoke and invokeSuspend. Values 0 to 28 each have their own
     * branch in invokeSuspend, and any other value runs the event-record branch at the end.
     */
    @JvmField
    val firstValue: Int

    /**
     * First captured value. It is mutable because create stores the call argument here for some
     * branches, and branches 9, 12, 14, 23 and 24 write a local back here before suspending so the
     * resumed step can read it again.
     */
    @JvmField
    var second: Any? = null

    /**
     * Second captured value, fixed for the worker's life; create copies it into every new worker
     * whatever the branch.
     */
    @JvmField
    val third: Any?

    constructor(
        classifier: TextClassifier?,
        block: zj.f_2<Any?, Any?, Any?>,
        completion: kotlin.coroutines.Continuation<*>?
    ) : super(2, completion) {
        // Fixes the branch to 27. The block is kept as qj.i_2 and cast back to a two-argument
        // function when branch 27 invokes it.
        firstValue = 27
        second = classifier
        third = block as qj.i_2
    }

    /**
     * General form that copies both captured values. create uses it for every branch without its
     * own case, so the call argument is dropped for those branches.
     */
    constructor(second: Any?, third: Any?, completion: kotlin.coroutines.Continuation<*>?, firstValue: Int) : super(2, completion) {
        this.firstValue = firstValue
        this.second = second
        this.third = third
    }

    /**
     * Leaves second null. create fills it afterwards for the branches that take the call argument,
     * while branch 24 keeps it null until it stores the user id.
     */
    constructor(third: Any?, completion: kotlin.coroutines.Continuation<*>?, firstValue: Int) : super(2, completion) {
        this.firstValue = firstValue
        this.third = third
    }

    /**
     * Returns a fresh worker at label 0 for the same branch, so one template can be invoked many
     * times without sharing resume state. Example: a branch-7 template created with value v gives
     * a new worker whose second is v and whose third is the template's collector, so it later
     * emits v into that collector.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<kotlin.Unit> {
        when (firstValue) {
            3, 4, 5, 6, 7, 9, 12, 14, 23 -> {
                // 这些分支把调用参数存入 second
                val worker = SuspendWorker(third, completion, firstValue)
                worker.second = value
                return worker
            }
            // Branch 24 takes neither the call argument nor the template's second, so the new
            // worker starts with second null.
            24 -> return SuspendWorker(third, completion, 24)
            // The typed constructor re-applies firstValue 27 and keeps the classifier even when it
            // is null.
            27 -> return SuspendWorker(
                second as TextClassifier?,
                third as zj.f_2<Any?, Any?, Any?>,
                completion
            )
            else -> return SuspendWorker(second, third, completion, firstValue)
        }
    }

    /**
     * Builds a new worker from p1 and the continuation p2, then runs its first step with a unit
     * result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (firstValue) {
            // For these branches the first step's outcome is discarded and the suspension marker
            // is returned. None of their bodies returns anything but the marker or a throw.
            1, 4, 9, 11, 19, 20 -> {
                (create(p1, p2 as kotlin.coroutines.Continuation<*>) as SuspendWorker).invokeSuspend(Result.success(kj.g0_2.a))
                return pj.a_2.COROUTINE_SUSPENDED
            }
            else -> return (create(p1, p2 as kotlin.coroutines.Continuation<*>) as SuspendWorker).invokeSuspend(Result.success(kj.g0_2.a))
        }
    }

    /**
     * Runs one step of the selected branch. Each call either returns the suspension marker, after
     * label has been set so the next resume continues in the right place, or finishes the branch
     * with its value. `$result` brings the resumed value or failure into the step.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val `$result`: Any? = result.value
        val suspended = pj.a_2.COROUTINE_SUSPENDED
        val unit = kj.g0_2.a
        when (this.firstValue) {
            // Asks the TextAssociationHelper to handle the text only while isVisible is true. Once
            // the helper answers, isVisible is set to false whatever the answer was.
            0 -> {
                val `this$0` = this.second as TextAssociationViewModel
                val `isVisible$delegate` = `this$0`.isVisible
                val `handleTextAssociation$default`: Any?
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    dm.a_2.T(`$result`)
                    `handleTextAssociation$default` = `$result`
                } else {
                    dm.a_2.T(`$result`)
                    // A hidden state ends the step at once, before any suspending call is made.
                    if (!((`isVisible$delegate` as t2<Boolean>).value as Boolean)) {
                        return unit
                    }
                    // label becomes 1 before the call, so a call that suspends resumes in the
                    // upper block with the helper's Boolean in `$result`.
                    this.label = 1
                    `handleTextAssociation$default` = (third as app.media2.TextAssociationHelper).handleTextAssociation(this)
                    if (`handleTextAssociation$default` === suspended) {
                        return suspended
                    }
                }
                // A true answer also launches a ViewModelTask through lk.d0_2.x. A false answer
                // only hides.
                if (`handleTextAssociation$default` as Boolean) {
                    (`isVisible$delegate` as t2<Boolean>).value = false
                    lk.d0_2.x(androidx.lifecycle.j0_2.g(`this$0`), null, ViewModelTask(`this$0`, null, 5), 3)
                } else {
                    (`isVisible$delegate` as t2<Boolean>).value = false
                }
                return unit
            }
            // Collects the tracker's event store with an l6_2 action built from the EventReporter
            // and the tracker, then returns the marker. A resume at label 1 never completes
            // normally and ends in the throw above.
            1 -> {
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    throw s3.a_2.d(`$result`)
                }
                dm.a_2.T(`$result`)
                val tracker = second as app.player.session.EventTracker
                val events = tracker.store.events as ok.z0_2<*>
                val action = l6_2(third as EventReporter, 4, tracker)
                this.label = 1
                events.collect(action, this)
                return suspended
            }
            // Sends the event named by second as a POST report through the client taken from the
            // EventReporter's lazy apiClient. The branch returns unit whether or not the call
            // suspended.
            2 -> {
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    dm.a_2.T(`$result`)
                } else {
                    dm.a_2.T(`$result`)
                    val request = app.config.HttpRequest2(
                        UnitSerializer,
                        app.config.HttpMethod2.POST,
                        "/api/app/v1/client/event/report",
                        body = EventReportBody(EventData(f5.f_2.L(second as String)))
                    )
                    val client = ((third as EventReporter).apiClient as kj.h_2<*>).value as app.config.ApiClientHolder
                    this.label = 1
                    // Only NetworkService is accepted; any other ApiClientHolder implementation fails
                    // with ClassCastException. The reply is decoded with UnitSerializer, so its
                    // body is discarded.
                    if ((client as app.config.NetworkService).execute(request, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Collects the flow in third with an a1.h0_2 collector bound to the session passed as
            // the call argument. A resume at label 1 returns unit.
            3 -> {
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    dm.a_2.T(`$result`)
                } else {
                    dm.a_2.T(`$result`)
                    val session = second as nk.x_2<*>
                    val flow = third as ok.o0_2<*>
                    val collector = a1.h0_2(14, session)
                    this.label = 1
                    flow.collect(collector, this)
                    return suspended
                }
                return unit
            }
            // Collects the pk.x_2 flow in third through an l6_2 action that links a fresh c0_2
            // reference to the collector passed as the call argument. A resume at label 1 ends in
            // the throw above.
            4 -> {
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    throw s3.a_2.d(`$result`)
                }
                dm.a_2.T(`$result`)
                val collector = second as ok.f_2<*>
                val ref = kotlin.jvm.internal.c0_2<Any?>()
                val flow: ok.o0_2<*> = third as pk.x_2<*>
                val action = l6_2(ref, 9, collector)
                this.label = 1
                flow.collect(action, this)
                return suspended
            }
            // Branches 5 to 8 share one pattern: one suspending call that uses the two captured
            // values, label 1 as the only resume point, and unit as the result.
            5 -> {
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    dm.a_2.T(`$result`)
                } else {
                    dm.a_2.T(`$result`)
                    val scope = second as nk.x_2<*>
                    val flow = third as pk.e_2<*>
                    this.label = 1
                    if (flow.e(scope, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            6 -> {
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    dm.a_2.T(`$result`)
                } else {
                    dm.a_2.T(`$result`)
                    val collector = second as ok.f_2<*>
                    val flow = third as pk.f_2<*>
                    this.label = 1
                    if (flow.i(collector, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            7 -> {
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    dm.a_2.T(`$result`)
                } else {
                    dm.a_2.T(`$result`)
                    // Emits the call argument stored in second into the collector held in third.
                    this.label = 1
                    if ((third as ok.f_2<Any?>).emit(second, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            8 -> {
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    dm.a_2.T(`$result`)
                } else {
                    dm.a_2.T(`$result`)
                    val node = second as q3.n_2
                    val action = d2.j0_2(8, third as x1.c_2)
                    this.label = 1
                    if (u0.c_2.c(node, action, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Writes the m1_2 value back into second before suspending, so a resume still has it,
            // then drives an lk.k built on this continuation. If q() does not return the marker,
            // or the step resumes, the branch ends in the throw below.
            9 -> {
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    second as m1_2
                    dm.a_2.T(`$result`)
                } else {
                    dm.a_2.T(`$result`)
                    val ta = this.second as m1_2
                    val node = third as r2.m0_2
                    this.second = ta
                    this.label = 1
                    val coroutine = lk.k<Any?>(1, b9.a_2.I(this))
                    coroutine.r()
                    val owner = node.b
                    val state = owner.a
                    state.c()
                    val holder = g3.c0_2(owner, state)
                    owner.b.set(holder)
                    coroutine.t(k2.d0_2(ta, 6, node))
                    if (coroutine.q() === suspended) {
                        return suspended
                    }
                }
                throw androidx.fragment.app.d0_2(0)
            }
            // Waits through ok.l_2.m on v1.u. When the wait ends, normally or with an error, the
            // composition-context tag on the view is cleared. The tag is cleared only while
            // p2_2.b(view) still returns v1, so a different value stored there later is left
            // untouched.
            10 -> {
                val v1 = this.second as x1_2
                val view = this.third as View
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        dm.a_2.T(`$result`)
                    } catch (e: Throwable) {
                        if (p2_2.b(view) === v1) {
                            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                        }
                        throw e
                    }
                } else {
                    dm.a_2.T(`$result`)
                    try {
                        this.label = 1
                        val awaited = ok.l_2.m(v1.u, androidx.compose.runtime.s1_2(2, null, 0), this)
                        if (awaited === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        if (p2_2.b(view) === v1) {
                            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                        }
                        throw e
                    }
                }
                if (p2_2.b(view) === v1) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                return unit
            }
            // Collects the ok.x0 flow in second with an a1.h0_2 collector bound to third. If
            // collect returns without suspending, or the step resumes, the branch ends in the
            // throw below.
            11 -> {
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    dm.a_2.T(`$result`)
                } else {
                    dm.a_2.T(`$result`)
                    val flow: ok.e_2<*> = second as ok.x0<*>
                    val collector = a1.h0_2(16, third as s1_2)
                    this.label = 1
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                throw androidx.fragment.app.d0_2(0)
            }
            // Checks the popup's position once per frame while lk.d0_2.u(popupLayout) holds. After
            // each frame, if the PopupLayout is attached, the on-screen location of its l view is
            // written into B, and m() is called only when x or y changed. Example: B holds 120, 40
            // and the new location is 120, 48, so m() runs; a new location of 120, 40 is skipped.
            12 -> {
                var outcome: Any = unit
                val popupLayout: lk.a0_2
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // A resume at label 1 is the end of a frame wait, so it runs the same position
                    // check as the loop body before the loop goes on.
                    popupLayout = this.second as lk.a0_2
                    dm.a_2.T(`$result`)
                    val o_this = this.third as PopupLayout
                    val parentPositionX = o_this.B
                    if (o_this.isAttachedToWindow) {
                        val x = parentPositionX[0]
                        val y = parentPositionX[1]
                        o_this.l.getLocationOnScreen(parentPositionX)
                        if (x != parentPositionX[0] || y != parentPositionX[1]) {
                            o_this.m()
                        }
                    }
                } else {
                    dm.a_2.T(`$result`)
                    popupLayout = this.second as lk.a0_2
                }
                // When this check fails the loop exits and outcome is still unit.
                while (lk.d0_2.u(popupLayout)) {
                    val frame = r3.c_2.c
                    // The job is saved into second before every wait, because a resume reads it
                    // back from there.
                    this.second = popupLayout
                    this.label = 1
                    if (context.get(l1_2.a) != null) {
                        throw ClassCastException()
                    }
                    if (androidx.compose.runtime.u_2.w(context).c(frame, this) === suspended) {
                        // Breaking with the marker leaves the rest of this iteration to the
                        // resumed step.
                        outcome = suspended
                        break
                    }
                    val o_this = this.third as PopupLayout
                    val parentPositionY = o_this.B
                    if (!o_this.isAttachedToWindow) {
                        continue
                    }
                    val x = parentPositionY[0]
                    val y = parentPositionY[1]
                    o_this.l.getLocationOnScreen(parentPositionY)
                    if (x == parentPositionY[0] && y == parentPositionY[1]) {
                        continue
                    }
                    o_this.m()
                }
                return outcome
            }
            // The same reset and callback run whether confirmAgreement finished at once or the
            // step resumed at label 1.
            13 -> {
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    dm.a_2.T(`$result`)
                } else {
                    dm.a_2.T(`$result`)
                    val waiter = app.privacy.PrivacyAgreementManager
                    this.label = 1
                    // After the wait, third is reset to ConsentState.None before the callback in
                    // second runs, so the callback sees the reset value.
                    if (waiter.confirmAgreement(this) === suspended) {
                        return suspended
                    }
                }
                (this.third as androidx.compose.runtime.z0_2<Any?>).value = app.privacy.ConsentState.None
                (this.second as zj.a_2<*>).invoke()
                return unit
            }
            // Runs PeriodicTask.run once with true after initialDelay, then with false once per
            // period while lk.d0_2.u(promise) holds. label 1 follows the initial wait, 2 the first
            // run, 3 a period wait and 4 a later run. Example: an initialDelay of zero and a
            // period of 2 s give run(true) at once, then run(false) after each 2000 ms wait.
            14 -> {
                val trampolineRef = this.third as app.concept5.PeriodicTask
                val durationRef: Duration = trampolineRef.initialDelay
                val promise = this.second as lk.a0_2
                when (this.label) {
                    0 -> {
                        dm.a_2.T(`$result`)
                        // A zero or negative initial delay skips the wait and goes straight to the
                        // first run.
                        if (!durationRef.isZero && !durationRef.isNegative) {
                            val toMillis = durationRef.toMillis()
                            this.second = promise
                            this.label = 1
                            if (lk.d0_2.l(toMillis, this) === suspended) {
                                return suspended
                            }
                        }
                        this.second = promise
                        this.label = 2
                        if (app.concept5.PeriodicTask.run(trampolineRef, true, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        dm.a_2.T(`$result`)
                        this.second = promise
                        this.label = 2
                        if (app.concept5.PeriodicTask.run(trampolineRef, true, this) === suspended) {
                            return suspended
                        }
                    }
                    // After any run the step goes on into the period loop below.
                    2, 4 -> dm.a_2.T(`$result`)
                    // A resume after a period wait makes the run(false) call the loop would have
                    // made, then joins the loop.
                    3 -> {
                        dm.a_2.T(`$result`)
                        this.second = promise
                        this.label = 4
                        if (app.concept5.PeriodicTask.run(trampolineRef, false, this) === suspended) {
                            return suspended
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The promise is checked before every wait, so once the check fails the branch
                // returns unit instead of waiting again.
                do {
                    if (!lk.d0_2.u(promise)) {
                        return unit
                    }
                    val toMillis = trampolineRef.period.toMillis()
                    this.second = promise
                    this.label = 3
                    if (lk.d0_2.l(toMillis, this) === suspended) {
                        // A suspended wait and a suspended run both leave the loop and return the
                        // marker, and the resume continues according to label.
                        break
                    }
                    this.second = promise
                    this.label = 4
                } while (app.concept5.PeriodicTask.run(trampolineRef, false, this) !== suspended)
                return suspended
            }
            // Saves the bitmap through a BitmapTask on sk.d_2.b (label 1), uploads the saved path
            // (label 2) and writes a non-empty upload URL as initialCoverUrl. isUploading is set
            // to false on every path that returns unit.
            15 -> {
                val viewModel = this.third as descriptioneditor.ui.UploadViewModel
                val isUploading = viewModel.isUploading
                val uploaded: Any?
                if (this.label == 2) {
                    dm.a_2.T(`$result`)
                    uploaded = `$result`
                } else {
                    val saved: Any?
                    if (this.label != 0) {
                        if (this.label != 1) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        dm.a_2.T(`$result`)
                        saved = `$result`
                    } else {
                        dm.a_2.T(`$result`)
                        val bitmap = this.second as Bitmap
                        this.label = 1
                        val dispatcher = lk.n0_2.a
                        saved = lk.d0_2.H(sk.d_2.b, app.concept.editor.BitmapTask(bitmap, null, 1), this)
                        if (saved === suspended) {
                            return suspended
                        }
                    }
                    // A null or empty path ends the branch without uploading.
                    val savedPath = saved as String?
                    if (savedPath == null || savedPath.length == 0) {
                        (isUploading as t2<Boolean>).value = false
                        return unit
                    }
                    val service = (viewModel.client as kj.h_2<*>).value as app.upload.UploadService
                    this.label = 2
                    uploaded = service.upload(savedPath, null, this)
                    if (uploaded === suspended) {
                        return suspended
                    }
                }
                val uploadResult = uploaded as app.upload.UploadResult<*>
                // A result that is not Success, or a Success with a null url, becomes an empty
                // string and leaves the state unchanged.
                val success: app.upload.UploadResult.Success<*>? = if (uploadResult is app.upload.UploadResult.Success<*>) uploadResult else null
                val url: String? = if (success != null) (success.data as app.upload.UploadPayload).url else null
                val imageUrl = url ?: ""
                if (imageUrl.length > 0) {
                    val state = viewModel.currentState()
                    // When currentState() returns null, updateState receives null.
                    viewModel.updateState(if (state != null) state.copy(initialCoverUrl = imageUrl) else null)
                }
                (isUploading as t2<Boolean>).value = false
                return unit
            }
            // Uploads the path in third with an UploadCallback, then turns the outcome into a new
            // UploadState and initialVideoUrl.
            16 -> {
                val text = this.second as descriptioneditor.ui.UploadViewModel
                val detect: Any?
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    dm.a_2.T(`$result`)
                    detect = `$result`
                } else {
                    dm.a_2.T(`$result`)
                    val service = (text.client as kj.h_2<*>).value as app.upload.UploadService
                    val path = this.third as String
                    val callback = descriptioneditor.ui.UploadCallback(text, 0)
                    this.label = 1
                    detect = service.upload(path, callback, this)
                    if (detect === suspended) {
                        return suspended
                    }
                }
                val uploadResult = detect as app.upload.UploadResult<*>
                val success: app.upload.UploadResult.Success<*>? = if (uploadResult is app.upload.UploadResult.Success<*>) uploadResult else null
                var url: String? = null
                if (success != null) {
                    url = (success.data as app.upload.UploadPayload).url
                }
                val imageUrl = url ?: ""
                // A non-empty URL gives UploadState(100, false, true); an empty one gives
                // UploadState(0, false, false).
                val state = descriptioneditor.ui.UploadState(if (imageUrl.length > 0) 100 else 0, false, imageUrl.length > 0)
                (text.uploadState as t2<Any?>).value = state
                val params = text.currentState()
                // An upload that returns no URL keeps the existing initialVideoUrl.
                val newUrl = if (imageUrl.length == 0) params.initialVideoUrl else imageUrl
                text.updateState(params.copy(initialVideoUrl = newUrl))
                return unit
            }
            // Passes the view model's events and a ContextTask built on the Context to ok.l_2.h.
            // Branch 22 does the same with a PageViewModel and a HandlerTask.
            17 -> {
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    dm.a_2.T(`$result`)
                } else {
                    dm.a_2.T(`$result`)
                    val events = (second as descriptioneditor.ui.UploadViewModel).events
                    val action = app.onboarding.ContextTask(third as Context, null, 1)
                    this.label = 1
                    if (ok.l_2.h(events, action, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // First waits through u_2.w(context).c with a w0 wrapping ue.b_2 (label 1), then
            // collects the flow from t0.b_2.i() with an a1.h0_2 collector (label 2). A null flow
            // ends the branch with unit. A resume at label 2 ends in the throw above.
            18 -> {
                if (this.label != 0) {
                    if (this.label != 1) {
                        if (this.label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        throw s3.a_2.d(`$result`)
                    }
                    dm.a_2.T(`$result`)
                } else {
                    dm.a_2.T(`$result`)
                    val frameAction = ue.b_2(3)
                    this.label = 1
                    if (androidx.compose.runtime.u_2.w(context)
                            .c(androidx.compose.runtime.w0(0, frameAction), this) === suspended
                    ) {
                        return suspended
                    }
                }
                val flow = (second as t0.b_2).i() ?: return unit
                val collector = a1.h0_2(18, third as t0.l_2)
                this.label = 2
                ok.o0_2.k(flow as ok.o0_2<*>, collector, this)
                return suspended
            }
            // Switches cursorState.c between 1.0F and 0.0F every 500 ms, after first awaiting any
            // earlier e1_2 held in second. label 1 follows that await, 2 follows lk.d0_2.h, 3
            // follows a wait after 1.0F and 4 follows a wait after 0.0F. A throwable raised inside
            // the try sets 0.0F before it is rethrown.
            19 -> {
                val cursorState = this.third as t0.h_2
                if (this.label == 0 || this.label == 1) {
                    dm.a_2.T(`$result`)
                    if (this.label == 0) {
                        // A null earlier value skips straight to setting 1.0F.
                        val previous = this.second as e1_2?
                        if (previous != null) {
                            this.label = 1
                            previous.d(null)
                            if (previous.v(this) === suspended) {
                                return suspended
                            }
                        }
                    }
                } else if (this.label != 2 && this.label != 3 && this.label != 4) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    // 标记进入闪烁循环前是否还要先等待一次
                    var delayFirst = true
                    when (this.label) {
                        0, 1 -> {
                            cursorState.c.h(1.0F)
                            // When cursorState.a is false the value stays at 1.0F and the step
                            // suspends in lk.d0_2.h. A resume at label 2 ends in the throw below.
                            if (!cursorState.a) {
                                this.label = 2
                                lk.d0_2.h(this)
                                return suspended
                            }
                        }
                        2 -> {
                            dm.a_2.T(`$result`)
                            throw androidx.fragment.app.d0_2(0)
                        }
                        // A resume at label 3 means 1.0F has already been held for 500 ms, so the
                        // step goes to 0.0F without another first wait.
                        3 -> {
                            dm.a_2.T(`$result`)
                            delayFirst = false
                        }
                        else -> {
                            // A resume at label 4 follows the 0.0F period, so 1.0F is set and the
                            // first wait runs again.
                            dm.a_2.T(`$result`)
                            cursorState.c.h(1.0F)
                        }
                    }
                    if (delayFirst) {
                        this.label = 3
                        if (lk.d0_2.l(500L, this) === suspended) {
                            return suspended
                        }
                    }
                    // Each pass holds 0.0F for 500 ms, then 1.0F for 500 ms. Example: with 1.0F
                    // set at t=0, the value changes at 500, 1000 and 1500 ms, and so on.
                    do {
                        cursorState.c.h(0.0F)
                        this.label = 4
                        if (lk.d0_2.l(500L, this) === suspended) {
                            return suspended
                        }
                        cursorState.c.h(1.0F)
                        this.label = 3
                    } while (lk.d0_2.l(500L, this) !== suspended)
                    return suspended
                } catch (e: Throwable) {
                    cursorState.c.h(0.0F)
                    throw e
                }
            }
            // Passes the node and handler to y1_2.a and returns the marker. A resume at label 1
            // ends in the throw above.
            20 -> {
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    throw s3.a_2.d(`$result`)
                }
                dm.a_2.T(`$result`)
                val node = second as t0.n_2
                val handler = third as bh.t_2
                this.label = 1
                y1_2.a(node, handler, this)
                return suspended
            }
            // Requests a login verify code for the phone in third. The state first moves to a
            // sending copy. It then moves to a copy with the returned requestId on ApiSuccess, or
            // to an error copy with a message on FailureResult.
            21 -> {
                val uiStateFlowRef = this.third as app.login3.LoginVerifyCodeState
                val emailFlowRef = this.second as app.login3.StateViewModel
                val registerEmailUiState = emailFlowRef.stateHolder
                val requested: Any?
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    dm.a_2.T(`$result`)
                    requested = `$result`
                } else {
                    dm.a_2.T(`$result`)
                    val sending = app.login3.LoginVerifyCodeState.copy(uiStateFlowRef, null, 0, 0, false, true, false, null, null, 863)
                    registerEmailUiState.k(null, sending)
                    val request = app.auth3.SendVerifyCodeRequest(uiStateFlowRef.phone)
                    val requester = (emailFlowRef.lazyPrimary as kj.h_2<*>).value as app.config.ApiClientHolder
                    val finalRequest = app.config.HttpRequest2(
                        app.auth3.SendVerifyCodeData.serializer(),
                        app.config.HttpMethod2.POST,
                        "/api/app/v1/user/login/phone/verify_code/send",
                        body = request
                    )
                    this.label = 1
                    requested = (requester as app.config.NetworkService).execute(finalRequest, this)
                    if (requested === suspended) {
                        return suspended
                    }
                }
                val sendResult = requested as app.config.ApiResult<*>
                if (sendResult is app.config.ApiSuccess) {
                    // Null data still moves the state on, with a null requestId.
                    val data = sendResult.data as app.auth3.SendVerifyCodeData?
                    val sent = app.login3.LoginVerifyCodeState.copy(
                        registerEmailUiState.value as app.login3.LoginVerifyCodeState,
                        null,
                        0,
                        0,
                        false,
                        false,
                        false,
                        null,
                        if (data != null) data.requestId else null,
                        735
                    )
                    registerEmailUiState.k(null, sent)
                    // Any earlier job is cancelled before the new one is launched and stored, so
                    // this code keeps only one such job in emailFlowRef.job.
                    val job = emailFlowRef.job
                    if (job != null) {
                        job.cancel(null)
                    }
                    emailFlowRef.job = lk.d0_2.x(
                        androidx.lifecycle.j0_2.g(emailFlowRef),
                        null,
                        androidx.compose.foundation.lazy.layout.z0_2(emailFlowRef, null),
                        3
                    )
                }
                if (sendResult is app.config.FailureResult) {
                    val code = sendResult.error
                    val message = sendResult.message
                    // Network and server errors get fixed texts. Any other failure shows its
                    // message after the fixed prefix. A result that is neither ApiSuccess nor
                    // FailureResult leaves the state unchanged.
                    val text = if (code is app.config.NetworkError) {
                        "网络异常，请稍后重试"
                    } else if (code is app.config.ServerError) {
                        "服务器异常，请稍后重试"
                    } else {
                        s3.a_2.s("发送验证码失败: ", message)
                    }
                    val failed = app.login3.LoginVerifyCodeState.copy(
                        registerEmailUiState.value as app.login3.LoginVerifyCodeState,
                        null,
                        0,
                        0,
                        true,
                        false,
                        false,
                        text,
                        null,
                        847
                    )
                    registerEmailUiState.k(null, failed)
                }
                return unit
            }
            22 -> {
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    dm.a_2.T(`$result`)
                } else {
                    dm.a_2.T(`$result`)
                    val events = (second as app.account2.PageViewModel).events
                    val action = app.concept3.HandlerTask(third as tf.EventHandler, null, 10)
                    this.label = 1
                    if (ok.l_2.h(events, action, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Fetches using the body in the request's e field, then wraps the fetched source, a
            // MIME type from u8.n_2.f and the tag l8.h_2.NETWORK into an n8.i_2 result. A null
            // body throws IllegalStateException before anything suspends.
            23 -> {
                val fetcher = this.third as u8.n_2
                val request = this.second as u8.q_2
                val source: Any?
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    dm.a_2.T(`$result`)
                    source = `$result`
                } else {
                    dm.a_2.T(`$result`)
                    val body: x8.d_2 = request.e ?: throw IllegalStateException("body == null")
                    // The request is kept in second across the suspension because the resumed step
                    // reads request.d.
                    this.second = request
                    this.label = 1
                    source = u8.n_2.b(fetcher, body, this)
                    if (source === suspended) {
                        return suspended
                    }
                }
                val imageSource = source as l8.q_2
                val mimeType = u8.n_2.f(fetcher.a, request.d.a())
                return n8.i_2(imageSource, mimeType, l8.h_2.NETWORK)
            }
            // Loads the user's profile and publishes two ProfileItem rows, nickname and UID, into
            // itemsState. The UID comes from the stored login state and is "-" when empty. It is
            // saved in second before the request so the resumed step can use it.
            24 -> {
                val `this$0` = this.third as app.account2.PageViewModel
                val loginInfoFlow = `this$0`.itemsState
                var displayName = "-"
                val localReportedUid: String
                val response: Any?
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    localReportedUid = this.second as String
                    dm.a_2.T(`$result`)
                    response = `$result`
                } else {
                    dm.a_2.T(`$result`)
                    val loginInfo = ((`this$0`.primaryLazy as kj.h_2<*>).value as app.event.ImageCacheOwner as app.login2.LoginRepository)
                        .getLoginState()
                    localReportedUid = if (loginInfo.userId.length > 0) loginInfo.userId else "-"
                    val getValue = (`this$0`.secondaryLazy as kj.h_2<*>).value as app.config.ApiClientHolder
                    val request = app.config.HttpRequest2(
                        UserDetail.Companion.serializer(),
                        app.config.HttpMethod2.GET,
                        "/api/app/v1/user/profile/my"
                    )
                    this.second = localReportedUid
                    this.label = 1
                    response = (getValue as app.config.NetworkService).execute(request, this)
                    if (response === suspended) {
                        return suspended
                    }
                }
                val profileResult = response as app.config.ApiResult<*>
                // On ApiSuccess, null data or a null nickname leaves the shown nickname as "-".
                if (profileResult is app.config.ApiSuccess) {
                    val data = profileResult.data as UserDetail?
                    if (data != null) {
                        val nickname = data.nickname
                        if (nickname != null) {
                            displayName = nickname
                        }
                    }
                    val info = lj.m_2.Z(
                        *arrayOf(
                            app.account2.ProfileItem("昵称", displayName, app.account2.ProfileField.NICKNAME),
                            app.account2.ProfileItem("UID", localReportedUid, app.account2.ProfileField.UID)
                        )
                    )
                    loginInfoFlow.k(null, info)
                } else {
                    // FailureResult also publishes both rows, with "-" as the nickname. Any other
                    // result type throws.
                    if (profileResult !is app.config.FailureResult) {
                        throw androidx.fragment.app.d0_2(0)
                    }
                    val info = lj.m_2.Z(
                        *arrayOf(
                            app.account2.ProfileItem("昵称", "-", app.account2.ProfileField.NICKNAME),
                            app.account2.ProfileItem("UID", localReportedUid, app.account2.ProfileField.UID)
                        )
                    )
                    loginInfoFlow.k(null, info)
                }
                return unit
            }
            // Branches 25 and 26 pass the z.f_2 or z.g_2 interaction in third to
            // onChooseDestFlowRef.a and return unit once it completes.
            25 -> {
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    dm.a_2.T(`$result`)
                } else {
                    dm.a_2.T(`$result`)
                    val onChooseDestFlowRef = this.second as z.i_2
                    val interaction = third as z.f_2
                    this.label = 1
                    if (onChooseDestFlowRef.a(interaction, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            26 -> {
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    dm.a_2.T(`$result`)
                } else {
                    dm.a_2.T(`$result`)
                    val onChooseDestFlowRef = this.second as z.i_2
                    val interaction = third as z.g_2
                    this.label = 1
                    if (onChooseDestFlowRef.a(interaction, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Runs the stored block with the classifier and returns whatever the block returns,
            // the suspension marker included; a block that suspended is finished by the resume at
            // label 1. A null classifier returns null without calling the block.
            27 -> {
                val classified: Any?
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    dm.a_2.T(`$result`)
                    classified = `$result`
                } else {
                    dm.a_2.T(`$result`)
                    val classifier = this.second as TextClassifier?
                    if (classifier != null) {
                        val block = this.third as qj.i_2
                        this.label = 1
                        classified = (block as zj.f_2<Any?, Any?, Any?>).invoke(classifier, this)
                    } else {
                        classified = null
                    }
                }
                return classified
            }
            // Waits 300 ms, then passes the String array in third to a on the d.m_2 held in
            // second.
            28 -> {
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    dm.a_2.T(`$result`)
                } else {
                    dm.a_2.T(`$result`)
                    this.label = 1
                    if (lk.d0_2.l(300L, this) === suspended) {
                        return suspended
                    }
                }
                (second as d.m_2).a(third as Array<String>)
                return unit
            }
            else -> {
                // Any firstValue outside 0 to 28 comes here: an EventRecord with the name in third
                // and the current time in milliseconds is handed to b on the data store obtained
                // for the EventStore's context.
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    dm.a_2.T(`$result`)
                } else {
                    dm.a_2.T(`$result`)
                    val eventService = second as app.media2.EventStore
                    val name = third as String
                    // The timestamp is taken before the store call, so the record holds the time
                    // of this step, not the time the write finishes.
                    val currentTimeMillis = System.currentTimeMillis()
                    this.label = 1
                    val dao = app.media2.DraftCacheFactory.getDataStore(app.media2.EventStore.dataStoreDelegate, eventService.context)
                    val data = app.media2.EventRecord(name, currentTimeMillis, null)
                    if (dao.b(o4.b_2(data, null, 1), this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
        }
    }
}
