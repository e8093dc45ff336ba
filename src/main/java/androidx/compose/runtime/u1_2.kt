/*
 * Bundles many unrelated suspend bodies behind one suspend function type. Each constructor stores
 * up to five values in untyped slots and fixes caseIndex, and invoke dispatches on that number to
 * one private run method. That method casts the slots back to the types it expects. Slot meaning
 * is fixed per case, so a constructor must fill exactly the slots its case reads. runImageEvents
 * builds a second instance with case 9 and calls it once per collected event.
 */
package androidx.compose.runtime

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.widget.Toast
import app.auth3.OneClickLoginRequest
import app.auth3.PhoneLoginData
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import app.events2.EventBus
import image.ImageEvent
import image.ImageSaveFailedEvent
import image.ImageSavedEvent
import image.ImageViewModel
import image.LoadBitmapTask
import image.PickImageEvent
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.login.LoginServiceImpl
import login.LoginSuccessTask
import app.login.LoginToastAction
import picker.ImagePicker
import sharecontent.ShareContentData
import app.share4.ShareTarget
import app.config.ApiClientHolder
import app.config.NetworkService
import app.config.FailureResult
import app.config.HttpRequest2
import app.config.ApiSuccess
import app.config.HttpMethod2
import screen.ScreenEventCollector
import share.ShareCallback
import share.ShareHelper
import app.tasks.ShareCallbackTask
import app.share4.ShareFailure
import app.share4.WechatTimeoutTask
import wechat.WechatScene
import app.share4.WechatShareService
import app.ui.c
import o7.e
import o7.g
import b3.b
import g3.b
import k0.a
import k0.b

class u1_2 : suspend (Any?) -> Any? {
    // Selects which of the bundled coroutine bodies this instance runs.
    private val caseIndex: Int
    /**
     * The slots are untyped: pairing a constructor with a caseIndex whose body expects other types
     * or slots fails with ClassCastException or NullPointerException only when invoke runs.
     */
    private var firstArg: Any? = null
    private var secondArg: Any? = null
    private var thirdArg: Any? = null
    private var fourthArg: Any? = null
    private var fifthArg: Any? = null

    /**
     * Fixes case 0 and fills only thirdArg, fourthArg and fifthArg, which are the three slots
     * runRecomposer reads; firstArg and secondArg stay null.
     */
    constructor(recomposer: x1_2, block: w1_2, parentFrameClock: g_2) {
        this.caseIndex = 0
        thirdArg = recomposer
        fourthArg = block
        fifthArg = parentFrameClock
    }

    /**
     * Writes only fourthArg and fifthArg, so it fits only cases that never read the first three
     * slots, such as case 7, which reads fourthArg alone.
     */
    constructor(arg1: Any?, arg2: Serializable?, caseIndex: Int) {
        this.caseIndex = caseIndex
        fourthArg = arg1
        fifthArg = arg2
    }

    constructor(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        firstArg = arg1
        secondArg = arg2
        thirdArg = arg3
        fourthArg = arg4
        fifthArg = arg5
    }

    /** The five slots and the suspend lambda's continuation slot (unused), as Kotlin callers build it. */
    constructor(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?, continuation: kotlin.coroutines.Continuation<*>?, caseIndex: Int) :
        this(arg1, arg2, arg3, arg4, arg5, caseIndex)

    /**
     * Skips secondArg. runImageEvents uses this with case 9, and runImageEvent never reads
     * secondArg, so the picker, context, callback and state land in the slots that body casts.
     */
    constructor(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        firstArg = arg1
        thirdArg = arg2
        fourthArg = arg3
        fifthArg = arg4
    }

    /**
     * Fixes case 13; runScroll reads firstArg, thirdArg, fourthArg and fifthArg in this order.
     */
    constructor(node: k2.b0_2, onGesture: suspend (Any?, Any?) -> Unit, onEvent: (Any?) -> Unit, gestureState: x.o1_2) {
        this.caseIndex = 13
        firstArg = node
        thirdArg = onGesture
        fourthArg = onEvent
        fifthArg = gestureState
    }

    /**
     * Fixes case 11 and puts targetState in secondArg, the slot runState compares against the
     * current value.
     */
    constructor(transitionState: t.y0, targetState: Any?, transition: t.p1_2) {
        this.caseIndex = 11
        fourthArg = transitionState
        secondArg = targetState
        fifthArg = transition
    }

    /**
     * Only cases 0, 7, 8, 9, 12 and 13 use input; the rest ignore it. Any caseIndex outside 0..13
     * falls to runEventCollect.
     */
    override suspend fun invoke(input: Any?): Any? = when (caseIndex) {
        0 -> runRecomposer(input as CoroutineScope)
        1 -> runShare()
        2 -> runCalendar()
        3 -> runImage()
        4 -> runOneClickLogin()
        5 -> runCollect()
        6 -> runLayout()
        7 -> runLoop(input)
        8 -> runBackProgress(input as Flow<*>)
        9 -> runImageEvent(input as ImageEvent)
        10 -> runImageEvents()
        11 -> runState()
        12 -> runInputSession(input as CoroutineScope)
        13 -> runScroll(input as CoroutineScope)
        else -> runEventCollect()
    }

    /**
     * Claims the recomposer for the calling job, publishes its info, and runs the loop body until
     * it ends. It then undoes each step in a finally block, so the undo also runs on cancellation
     * or failure.
     */
    private suspend fun runRecomposer(scope: CoroutineScope) {
        val recomposer = thirdArg as x1_2
        val callingJob = scope.coroutineContext.job
        // The start checks run under the lock on recomposer.c. A set e is rethrown, a state at or
        // below ShuttingDown refuses to start, and a non-null d means another job already holds
        // it.
        synchronized(recomposer.c) {
            val closeCause = recomposer.e
            if (closeCause != null) throw closeCause
            if (((recomposer.u as kotlinx.coroutines.flow.StateFlow<*>).value as Recomposer.State) <= Recomposer.State.ShuttingDown) {
                throw IllegalStateException("Recomposer shut down")
            }
            if (recomposer.d != null) throw IllegalStateException("Recomposer already running")
            recomposer.d = callingJob
            recomposer.y()
        }
        val listener = a1.j3_2(2, recomposer)
        p1.k.e(p1.k.a)
        // Builds a new collection with the listener appended rather than mutating in place, so
        // code that already read p1.k.h keeps an unchanged view.
        synchronized(p1.k.c) {
            p1.k.h = (p1.k.h as Collection<Any?>) + listener
        }
        val registration = a7.i_2(22, listener)
        val info = recomposer.y
        var current: j1.b_2
        var result: j1.b_2
        // Lock-free update of the shared x1_2.z. The loop retries when another thread replaced the
        // value between the read and compareAndSet, and stops at once when b returns the same
        // instance, because then nothing needs writing.
        do {
            current = x1_2.z.value as j1.b_2
            result = current.b(info)
        } while (current !== result && !x1_2.z.compareAndSet(current, result))
        try {
            // D() is taken under the lock, but each element's t() runs after the lock is released.
            val items = synchronized(recomposer.c) { recomposer.D() }
            val size = items.size
            var i = 0
            while (i < size) {
                (items[i] as a0_2).t()
                i++
            }
            @Suppress("UNCHECKED_CAST")
            coroutineScope(CoroutineTask(fourthArg as w1_2, fifthArg as g_2, null, 0) as suspend CoroutineScope.() -> Unit)
        } finally {
            registration.g()
            synchronized(recomposer.c) {
                // Clears d only if it still holds this job, so a job that claimed the recomposer
                // later is not unset.
                if (recomposer.d === callingJob) recomposer.d = null
                recomposer.y()
            }
            // Mirrors the earlier loop with c(info), undoing the publication of info by the same
            // compareAndSet retry.
            do {
                current = x1_2.z.value as j1.b_2
                result = current.c(info)
            } while (current !== result && !x1_2.z.compareAndSet(current, result))
        }
    }

    /**
     * Fetches the thumbnail on Dispatchers.IO only for a non-blank imageUrl, then either fails
     * through the callback, sends the request, or shows a toast and fails when the app is missing.
     */
    private suspend fun runShare() {
        val content = secondArg as ShareContentData
        val helper = firstArg as ShareHelper
        val thumbUrl = content.imageUrl
        val imageBytes = if (thumbUrl != null && thumbUrl.isNotBlank()) {
            withContext(Dispatchers.IO, a1.i0_2(helper, thumbUrl, null, 9)) as ByteArray?
        } else {
            null
        }
        // ShareTarget ordinal 1 picks the timeline. reqObj.scene later maps it to 1 and every
        // other scene to 0, which the WeChat SDK reads as timeline and session.
        val msgType = if ((thirdArg as ShareTarget).ordinal == 1) WechatScene.WECHAT_TIMELINE else WechatScene.WECHAT_SESSION
        val url = fourthArg as String
        val title = content.title ?: "分享"
        val description = content.description ?: ""
        val service = WechatShareService.INSTANCE
        @Suppress("UNCHECKED_CAST")
        val callback = ShareCallback(helper, fifthArg as (Any?) -> Any?, 1)
        val api = service.wxApi
        if (api == null) {
            callback.invoke(ShareFailure(Exception("微信SDK未初始化")))
        } else if (api.isWXAppInstalled) {
            val handler = service.handler
            // Any pending timeout is cancelled, and a stored callback is answered with a failure
            // before it is replaced. This keeps an earlier caller from waiting forever, and
            // resetting the two flags starts the new request clean.
            service.cancelTimeout()
            (service.callback as ((Any?) -> Any?)?)?.invoke(ShareFailure(Exception("已覆盖上一条分享请求")))
            service.callback = callback
            service.awaitingResult = false
            service.timedOut = false
            try {
                val webpageObject = WXWebpageObject()
                webpageObject.webpageUrl = url
                val mediaMessage = WXMediaMessage(webpageObject)
                mediaMessage.title = ik.m_2.Z0(512, title)
                mediaMessage.description = ik.m_2.Z0(1024, description)
                if (imageBytes != null) mediaMessage.thumbData = imageBytes
                val reqObj = SendMessageToWX.Req()
                // The millisecond suffix makes transaction strings differ between requests sent at
                // different times.
                reqObj.transaction = "share" + System.currentTimeMillis()
                reqObj.message = mediaMessage
                reqObj.scene = if (msgType.ordinal == 1) 1 else 0
                // The 5000 ms timeout is armed only when sendReq returns true. A false return
                // posts WechatTimeoutTask(service, 1) instead.
                if (service.wxApi?.sendReq(reqObj) == true) {
                    service.awaitingResult = true
                    // Cancels again right before arming, so at most one timeout task is posted for
                    // the live request.
                    service.cancelTimeout()
                    val timeout = WechatTimeoutTask(service, 2)
                    service.timeoutTask = timeout
                    handler.postDelayed(timeout, 5000L)
                    Log.d("WechatShareService", "⏱️ 已启动分享超时定时器 (5000ms)")
                } else {
                    handler.post(WechatTimeoutTask(service, 1))
                }
            } catch (e: Throwable) {
                Log.e("WechatShareService", "调用微信分享异常", e)
                // A failure while building or sending the request is logged and reported through
                // ShareCallbackTask posted on the service handler, not thrown to the caller.
                handler.post(ShareCallbackTask(service, 8, e))
            }
        } else {
            service.showToast("未安装微信")
            callback.invoke(ShareFailure(Exception("未安装微信")))
        }
    }

    private suspend fun runCalendar() {
        val workerState = firstArg as app.ui.t5
        // workerState.c() runs before the date is built and before the callback fires.
        workerState.c()
        val calendar = Calendar.getInstance()
        // Calendar months are zero-based, so a month g() of 3 becomes Calendar.MARCH. The
        // time-of-day fields keep the current time because set(year, month, day) does not touch
        // them.
        calendar.set(
            (thirdArg as q2_2).g(),
            (fourthArg as q2_2).g() - 1,
            (fifthArg as q2_2).g()
        )
        (secondArg as (Date) -> Unit).invoke(calendar.time)
    }

    private suspend fun runImage(): Any? {
        val request = firstArg as y8.g_2
        // request is passed twice, and the last argument is true exactly when fifthArg is
        // non-null.
        return q8.i_2(
            request,
            (secondArg as i8.q_2).c.a,
            0,
            request,
            thirdArg as z8.i_2,
            fourthArg as i8.f_2,
            (fifthArg as i8.j_2?) != null
        ).a()
    }

    private suspend fun runOneClickLogin() {
        val repo = fourthArg as LoginServiceImpl
        val scope = repo.scope
        Log.i("LoginServiceImpl", "🔄 开始一键登录请求")
        val req = OneClickLoginRequest(fifthArg as String)
        val client = repo.apiClient.value as ApiClientHolder
        val apiRequest = HttpRequest2(
            PhoneLoginData.serializer(),
            HttpMethod2.POST,
            "/api/app/v1/user/login/one-click",
            body = req
        )
        // Posts the one-click body to the login endpoint and branches on the result type.
        val apiResult = (client as NetworkService).execute(apiRequest)
        // A result that is neither ApiSuccess nor FailureResult leaves the login unfinished here.
        if (apiResult is ApiSuccess) {
            val data = apiResult.data as PhoneLoginData?
            if (data != null) {
                val userId = data.userId
                val token = data.token
                // A missing isRegister counts as not new.
                val isNew = data.isRegister ?: false
                Log.i("LoginServiceImpl", "🎉 一键登录成功，userId: $userId, isRegister: $isNew")
                // The success task is launched in repo.scope, not awaited, so this body returns
                // before the login work completes.
                scope.launch(block = LoginSuccessTask(userId, token, repo, isNew, null))
            } else {
                Log.e("LoginServiceImpl", "❌ 一键登录返回数据为空")
                @Suppress("UNCHECKED_CAST")
                withContext(Dispatchers.Main, LoginToastAction(repo, null, 1) as suspend CoroutineScope.() -> Any?)
                repo.finishLogin()
            }
        }
        if (apiResult is FailureResult) {
            Log.e("LoginServiceImpl", "❌ 一键登录失败: ${apiResult.message}")
            @Suppress("UNCHECKED_CAST")
            scope.launch(block = LoginToastAction(repo, null, 2) as suspend CoroutineScope.() -> Unit)
            repo.finishLogin()
        }
    }

    private suspend fun runCollect() {
        val consumer = firstArg as k0.s0_2
        try {
            val changes = snapshotFlow(gc.o0_2(secondArg as MutableState<*>, 4))
            changes.collect(dg.u_2(consumer, thirdArg as g3.x_2, fourthArg as v0.o0_2, fifthArg as g3.k, 1))
        } finally {
            // Runs whether collection ends normally, throws, or is cancelled.
            k0.t_2.o(consumer)
        }
    }

    private suspend fun runLayout() {
        val requester = firstArg as h0.c_2
        val textValue = secondArg as g3.w_2
        val layoutState = (thirdArg as k0.s0_2).a
        val layoutResult = (fourthArg as k0.o1_2).a
        val offsetMapping = fifthArg as g3.q_2
        // Maps b3.q0_2.e(textValue.b) through offsetMapping.b and picks a box. An offset inside
        // the text uses its own position, a nonzero offset at or past the end uses the previous
        // one, and offset 0 with no text gets a fallback box.
        val offset = offsetMapping.b(b3.q0_2.e(textValue.b))
        // With a length of 5, offset 5 falls to layoutResult.b(4), while offset 0 on an empty text
        // builds a box 1 wide at the origin.
        val coords = if (offset < layoutResult.a.a.b.length) {
            layoutResult.b(offset)
        } else if (offset != 0) {
            layoutResult.b(offset - 1)
        } else {
            val layoutSize = k0.d1_2.b(layoutState.b, layoutState.g, layoutState.h)
            // The height is the lower 32 bits of the Long returned by k0.d1_2.b.
            x1.c_2(0f, 0f, 1f, (layoutSize and 0xffffffffL).toInt().toFloat())
        }
        requester.a(coords)
    }

    private fun runLoop(input: Any?): Any? {
        for (entry in fourthArg as List<*>) {
            // Any element stops the loop: a non-null one fails its cast, a null one its call.
            if (entry != null) throw ClassCastException()
            throw NullPointerException()
        }
        // Reached only when the list is empty.
        return input
    }

    private suspend fun runBackProgress(progress: Flow<*>) {
        val progressState = fourthArg as o2_2
        val isLoading = fifthArg as MutableState<Any?>
        val navigator = firstArg as o7.i_2
        val stackRef = thirdArg as MutableState<*>
        val lastEntry: n7.i_2?
        if ((stackRef.value as List<*>).size > 1) {
            progressState.h(0.0f)
            lastEntry = (stackRef.value as List<*>).last() as n7.i_2?
            navigator.g(lastEntry!!)
            navigator.g((stackRef.value as List<*>)[(stackRef.value as List<*>).size - 2] as n7.i_2)
        } else {
            lastEntry = null
        }
        try {
            progress.collect(b1.e_2(stackRef, isLoading, progressState, 2))
            // The size is checked again after the flow completes, because the stack may have
            // changed during collection. Only then is isLoading cleared and the last entry passed
            // to navigator.e.
            if ((stackRef.value as List<*>).size > 1) {
                isLoading.value = false
                navigator.e(lastEntry!!, false)
            }
        } catch (e: CancellationException) {
            // On cancellation only isLoading is reset; navigator.e is not called.
            if ((stackRef.value as List<*>).size > 1) isLoading.value = false
        }
    }

    private suspend fun runImageEvent(event: ImageEvent) {
        val context = thirdArg as Context
        when (event) {
            PickImageEvent -> {
                val picked = (firstArg as ImagePicker).pickImage()
                val uriString = picked?.toString()
                // A null picker result shows a toast and ends here, without loading anything.
                if (uriString == null) {
                    Toast.makeText(context, "请选择图片", Toast.LENGTH_SHORT).show()
                    return
                }
                // The bitmap is decoded on Dispatchers.IO, and the state is written only on a
                // successful load.
                val bitmap = withContext(Dispatchers.IO, LoadBitmapTask(context, uriString, null, 0)) as Bitmap?
                if (bitmap != null) {
                    (fifthArg as MutableState<Any?>).value = bitmap
                } else {
                    Toast.makeText(context, "无法加载图片", Toast.LENGTH_SHORT).show()
                }
            }
            is ImageSavedEvent -> (fourthArg as (Any?) -> Unit).invoke(event.result)
            is ImageSaveFailedEvent -> Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show()
        }
    }

    private suspend fun runImageEvents() {
        val events = (firstArg as ImageViewModel).events
        val handler = u1_2(
            secondArg as ImagePicker,
            thirdArg as Context,
            fourthArg as Function1<*, *>,
            fifthArg as MutableState<*>,
            9
        )
        // collectLatest cancels the handler still running for an older event when a new one
        // arrives. A slow image load is therefore dropped if another PickImageEvent comes in
        // first.
        events.collectLatest { event -> handler(event) }
    }

    private suspend fun runState() {
        val zeroVelocity = t.y0.t_3
        val transition = fifthArg as t.p1_2
        var initialVelocity = t.y0.s
        val targetState = secondArg
        val state = fourthArg as t.y0
        val current = (state.c as t2<Any?>).value
        // When the target differs from the value held in state.c, the state and transition are
        // reset to the current value before state.c takes the new target.
        if (targetState != current) {
            t.y0.v(state)
            state.F(0.0f)
            transition.q(targetState)
            transition.o(0L)
            state.s(current)
            (state.c as t2<Any?>).value = targetState
        }
        // state.e is read under the mutex state.k. A mismatch goes through
        // u_2.w(coroutineContext).c(state.p) when state.m is Long.MIN_VALUE, otherwise through
        // z(), and then through y.
        val lockedTarget = state.k.withLock { state.e }
        if (targetState != lockedTarget) {
            if (state.m == Long.MIN_VALUE) {
                u_2.w(coroutineContext).c(state.p)
            } else {
                state.z()
            }
            t.y0.y(state)
        }
        if ((state.d as t2<Any?>).value == targetState) return
        // A new animation record is built only when none exists or the existing one still has b
        // set. A record whose b is already null is kept as is.
        if (state.B() < 1.0f) {
            var animation = state.o
            if (animation == null || animation.b != null) {
                val spec = animation?.b
                if (animation != null && spec != null) {
                    initialVelocity = spec.m(animation.a, animation.e, zeroVelocity, animation.f ?: initialVelocity) as t.l_2
                } else if (animation != null && animation.a != 0L) {
                    val duration = animation.g
                    // The duration is in nanoseconds, so 500_000_000 gives 0.5 s and an initial
                    // velocity of 2.0. Long.MIN_VALUE falls back to state.g, and non-positive
                    // seconds keep the default velocity.
                    val seconds = (if (duration == Long.MIN_VALUE) state.g else duration) / 1E9f
                    if (!(seconds <= 0.0f)) {
                        initialVelocity = t.l_2(1.0f / seconds)
                    }
                }
                if (animation == null) {
                    animation = t.q0_2()
                }
                val startVector = animation.e
                animation.b = null
                animation.c = false
                animation.d = state.B()
                startVector.e(state.B(), 0)
                animation.g = state.g
                val durationNanos = animation.g
                animation.a = 0L
                animation.f = initialVelocity
                // The remaining time scales with unfinished progress: B() of 0.25 with g of
                // 400_000_000 gives 300_000_000.
                animation.h = ((1.0 - state.B()) * durationNanos).roundToLong()
                state.o = animation
            }
        }
        t.y0.w(state)
        state.s(targetState)
        t.y0.x(state)
        state.F(0.0f)
    }

    private suspend fun runInputSession(job: CoroutineScope): Nothing {
        val grouping = fourthArg as t0.b_2
        val latest = firstArg as r2.m0_2
        val feedId = t0.l_2(latest.a)
        val feedData = t0.s_2(latest.a, t0.a_2(fifthArg as t0.n_2), feedId)
        // The extra job is launched only when s0.d_2.a is true; the optional callback in thirdArg
        // then sees feedData before grouping.c is set.
        if (s0.d_2.a) {
            job.launch(block = og.v_2(grouping, feedId, null, 18))
        }
        (thirdArg as ((Any?) -> Unit)?)?.invoke(feedData)
        // grouping.c holds feedData only while latest.a runs, and the finally clears it on
        // exception or cancellation.
        grouping.c = feedData
        try {
            latest.a(feedData)
        } finally {
            grouping.c = null
        }
    }

    private suspend fun runScroll(coordinator: CoroutineScope) {
        val layoutState = firstArg as k2.b0_2
        // x.t2.e runs against layoutState with an x.d0_2 built from the caller's scope, the two
        // callbacks and the gesture state.
        x.t2.e(
            layoutState,
            x.d0_2(
                coordinator,
                thirdArg as suspend (Any?, Any?) -> Unit,
                fourthArg as (Any?) -> Unit,
                fifthArg as x.o1_2,
                null
            )
        )
    }

    private suspend fun runEventCollect(): Nothing {
        val channelFlow = EventBus.eventFlow
        val handler = ScreenEventCollector(
            firstArg as (Any?) -> Unit,
            secondArg as MutableState<*>,
            thirdArg as MutableState<*>,
            fourthArg as MutableState<*>,
            fifthArg as MutableState<*>
        )
        // The return type is Nothing, so this collection of EventBus.eventFlow ends only by
        // exception or cancellation, and each event goes to the ScreenEventCollector built from
        // the callback and four states.
        channelFlow.collect(handler)
    }
}
