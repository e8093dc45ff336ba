/*
 * Runs one of six coroutine bodies inside a single two-argument suspend lambda, chosen by caseId:
 * 0 to 4, with any other value taking the last branch. The constructors place captured values into
 * the four general slots target, extra, dependency and callback. create copies those slots into a
 * fresh instance and drops the lambda's first argument into whichever slot the chosen body reads
 * its scope or input from. invoke runs that copy through invokeSuspend. Each body is a
 * label-driven state machine that saves its locals in receiver, argument and the slots before
 * suspending, so a later resume can restore them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.remix

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.x1_2
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LifecycleOwner
import app.animation.ItemAnimationTask
import app.coroutine.FlowCollectTask
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

/**
 * Suspend task that runs one of several coroutine bodies, selected by caseId.
 */
class SuspendTask(
    @JvmField var target: Any?,
    @JvmField var extra: Any?,
    @JvmField val dependency: Any?,
    @JvmField val callback: Any?,
    completion: Continuation<*>?,
    @JvmField val caseId: Int,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running body: 0 before the first step, then whatever value was set just
     * before a suspension; a value the body does not expect makes it throw IllegalStateException.
     */
    @JvmField var label: Int = 0
    /**
     * Scratch slots whose meaning depends on caseId: constructors use them for the view model,
     * prompt or pointer scope, and bodies reuse them to keep values such as the channel iterator
     * or the lock across a suspension.
     */
    @JvmField var receiver: Any? = null
    @JvmField var argument: Any? = null

    /**
     * Body 0: the view goes to target, the focus argument to extra, the flag state to dependency
     * and the optional onSent to callback, while the view model and prompt sit in receiver and
     * argument, which create reads back in this same mapping.
     */
    constructor(
        viewModel: RemixComposerViewModel,
        prompt: String,
        view: View,
        focusManager: w1.l_2,
        state: MutableState<Boolean>,
        onSent: Function0<*>?,
        completion: Continuation<*>?,
    ) : this(view, focusManager, state, onSent, completion, 0) {
        receiver = viewModel
        argument = prompt
    }

    /**
     * Body 5: the pointer scope sits in argument, and create later stores the coroutine scope
     * value in receiver.
     */
    constructor(
        pointerScope: k2.b0_2,
        gestureHandler: zj.g_2,
        firstCallback: Function1<Any?, Any?>,
        secondCallback: Function1<Any?, Any?>,
        thirdCallback: Function1<Any?, Any?>,
        completion: Continuation<*>?,
    ) : this(gestureHandler, firstCallback, secondCallback, thirdCallback, completion, 5) {
        argument = pointerScope
    }

    /**
     * Body 1: scaleRef sits in argument, and create later stores the scope value in receiver,
     * which the body reads at label 0.
     */
    constructor(
        scaleRef: Ref.ObjectRef<*>,
        runner: x1_2,
        owner: LifecycleOwner,
        observer: r2.n2_2,
        view: View,
        completion: Continuation<*>?,
    ) : this(view, runner, owner, observer, completion, 1) {
        argument = scaleRef
    }

    /**
     * Body 3: target and extra start null; create fills extra with the scope value, which label 0
     * reads.
     */
    constructor(
        guard: t.m0_2,
        block: Function1<Any?, Any?>,
        completion: Continuation<*>?,
    ) : this(null, null, guard, block, completion, 3)

    /**
     * Rebuilds an instance for the same caseId from the captured slots, then puts value where that
     * body expects it: receiver for 1 and 5, argument for 2 and 4, extra for 3, while body 0
     * ignores it. Casting back through the typed constructors means a slot holding the wrong type
     * fails here with ClassCastException.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseId) {
            0 -> SuspendTask(
                receiver as RemixComposerViewModel,
                argument as String,
                target as View,
                extra as w1.l_2,
                dependency as MutableState<Boolean>,
                callback as Function0<*>?,
                completion,
            )
            1 -> SuspendTask(
                argument as Ref.ObjectRef<*>,
                extra as x1_2,
                dependency as LifecycleOwner,
                callback as r2.n2_2,
                target as View,
                completion,
            ).also { it.receiver = value }
            2 -> SuspendTask(target, extra, dependency, callback, completion, 2).also { it.argument = value }
            3 -> SuspendTask(dependency as t.m0_2, callback as Function1<Any?, Any?>, completion).also { it.extra = value }
            4 -> SuspendTask(target, extra, dependency, callback, completion, 4).also { it.argument = value }
            else -> SuspendTask(
                argument as k2.b0_2,
                target as zj.g_2,
                extra as Function1<Any?, Any?>,
                dependency as Function1<Any?, Any?>,
                callback as Function1<Any?, Any?>,
                completion,
            ).also { it.receiver = value }
        }
    }

    /**
     * Called with the lambda's two arguments: a new instance is built so each call has its own
     * label and slots, then run from label 0 with a successful Unit result.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as Continuation<*>) as SuspendTask).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            0 -> {
                val sent: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // label becomes 1 before the call so that, if sendRemix suspends, the
                        // resumed call lands in the branch that reads the Boolean from result.
                        sent = pj.callSuspend(this) { (receiver as RemixComposerViewModel).sendRemix(argument as String) }
                        if (sent === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> sent = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A false result leaves everything untouched; on true the IME is dismissed, extra
                // receives b(true), the state is reset to false and onSent runs if present, in
                // that order.
                if (sent as Boolean) {
                    val view = target as View
                    val imeInsets = ViewCompat.getRootWindowInsets(view)?.getInsets(WindowInsetsCompat.Type.ime())
                    // Hide the keyboard only while it is actually showing.
                    if (imeInsets != null && imeInsets.bottom > 0) {
                        // The !! throws if the system service lookup returns null.
                        view.context.getSystemService(InputMethodManager::class.java)!!
                            .hideSoftInputFromWindow(view.windowToken, 0)
                    }
                    (extra as w1.o_2).b(true)
                    (dependency as MutableState<Boolean>).value = false
                    (callback as Function0<*>?)?.invoke()
                }
                return Unit
            }
            1 -> {
                // Body 1 runs runner with an optional side collection, and on every exit path
                // calls d(null) on the launched value and removes observer from owner's lifecycle.
                val observer = callback as r2.n2_2
                val owner = dependency as LifecycleOwner
                val scaleJob: lk.e1_2?
                if (label == 0) {
                    result.getOrThrow()
                    val scope = receiver as lk.a0_2
                    var launched: lk.e1_2? = null
                    val outcome: Any?
                    try {
                        val scaleSetting = (argument as Ref.ObjectRef<*>).element as r2.s1_2?
                        launched = if (scaleSetting != null) {
                            val scaleFlow = r2.p2_2.a((target as View).context.applicationContext)
                            scaleSetting.a.h((scaleFlow.value as Number).toFloat())
                            lk.e1_2(lk.d0_2.x(scope, null, FlowCollectTask(scaleFlow, scaleSetting, null, 11), 3))
                        } else {
                            null
                        }
                        val runner = extra as x1_2
                        // Stored in receiver before suspending so the label 1 branch can still
                        // clean it up after resuming.
                        receiver = launched
                        label = 1
                        outcome = runner.a(this)
                    } catch (e: Throwable) {
                        launched?.d(null)
                        owner.lifecycle.removeObserver(observer)
                        throw e
                    }
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    scaleJob = launched
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    scaleJob = receiver as lk.e1_2?
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        scaleJob?.d(null)
                        owner.lifecycle.removeObserver(observer)
                        throw e
                    }
                }
                // The normal completion path performs the same cleanup as the two failure paths,
                // so the observer is removed however the body ends.
                scaleJob?.d(null)
                owner.lifecycle.removeObserver(observer)
                return Unit
            }
            2 -> {
                // Body 2 loops over each item taken from channel and launches one
                // ItemAnimationTask per item in scope, stopping when hasNext comes back false.
                val channel = target as nk.n_2
                val scope: lk.a0_2
                val iterator: nk.e_2
                var hasNext: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        scope = argument as lk.a0_2
                        iterator = channel.iterator()
                        argument = scope
                        receiver = iterator
                        label = 1
                        hasNext = iterator.b(this)
                        if (hasNext === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        iterator = receiver as nk.e_2
                        scope = argument as lk.a0_2
                        hasNext = result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                while (hasNext as Boolean) {
                    val next = iterator.c()
                    // Each launched task gets the value of nk.r_2.a(channel.g()) when that is
                    // non-null, and the just-iterated item otherwise.
                    val latest = nk.r_2.a(channel.g()) ?: next
                    lk.d0_2.x(
                        scope,
                        null,
                        ItemAnimationTask(latest, extra as t.c_2, dependency as MutableState<*>, callback as MutableState<*>, null, 26),
                        3,
                    )
                    // scope and iterator are saved again on every round because a resume re-enters
                    // through label 1 and reads them back from these slots.
                    argument = scope
                    receiver = iterator
                    label = 1
                    hasNext = iterator.b(this)
                    if (hasNext === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            3 -> {
                // Body 3 runs block under guard: it installs a fresh claim in guard.a, waits on
                // lock, runs block, then releases both whether block returned or threw.
                var guard = dependency as t.m0_2
                val claim: t.l0_2
                val lock: vk.c_2
                var outcome: Any? = null
                var failure: Throwable? = null
                if (label == 2) {
                    guard = argument as t.m0_2
                    lock = receiver as vk.c_2
                    claim = extra as t.l0_2
                    try {
                        outcome = result.getOrThrow()
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    val block: Function1<Any?, Any?>
                    when (label) {
                        0 -> {
                            result.getOrThrow()
                            val scope = extra as lk.a0_2
                            // The claim wraps a value built from the calling scope's context
                            // entry; the !! throws if the context has no entry under lk.d1_2.a.
                            val job = lk.e1_2(scope.coroutineContext[lk.d1_2.a]!!)
                            claim = t.l0_2(job)
                            val current = guard.a
                            acquire@ while (true) {
                                val previous = current.get() as t.l0_2?
                                // Both sides are the default priority, so this check never throws.
                                if (previous != null && t.j0_2.Default < t.j0_2.Default) {
                                    throw CancellationException("Current mutation had a higher priority")
                                }
                                // The inner loop retries compareAndSet while guard.a still holds
                                // previous; if another claim slipped in, the outer loop reads it
                                // anew. A displaced previous claim gets d called with a "Mutation
                                // interrupted" value.
                                do {
                                    if (current.compareAndSet(previous, claim)) {
                                        if (previous != null) {
                                            previous.a.d(t.k0_2("Mutation interrupted"))
                                        }
                                        break@acquire
                                    }
                                } while (current.get() === previous)
                            }
                            lock = guard.b
                            block = callback as Function1<Any?, Any?>
                            // Locals are parked in the slots before waiting on lock, and label 1
                            // restores them using the same mapping.
                            extra = claim
                            receiver = lock
                            argument = block
                            target = guard
                            label = 1
                            if (lock.e(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        1 -> {
                            guard = target as t.m0_2
                            block = argument as Function1<Any?, Any?>
                            lock = receiver as vk.c_2
                            claim = extra as t.l0_2
                            result.getOrThrow()
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        // Remapped for label 2: guard moves to argument and target is cleared,
                        // since only the release path needs these values after block.
                        extra = claim
                        receiver = lock
                        argument = guard
                        target = null
                        label = 2
                        // A throw from block is captured rather than propagated, so the release
                        // below still runs before the failure is rethrown.
                        outcome = block.invoke(this)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    if (failure == null && outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val current = guard.a
                try {
                    // Clears guard.a only while it still holds this claim. For example, if a newer
                    // claim B displaced ours, compareAndSet fails and get() returns B, so the loop
                    // exits and B stays installed; lock.g(null) runs either way.
                    while (!current.compareAndSet(claim, null) && current.get() === claim) {
                    }
                } finally {
                    lock.g(null)
                }
                if (failure != null) {
                    throw failure
                }
                return outcome
            }
            4 -> {
                // Body 4 turns response into a result tagged NETWORK, taking the snapshot path
                // when snapshotRef ends up non-null and otherwise reading the response body into a
                // buffer.
                val cacheRef = dependency as Ref.ObjectRef<Any?>
                val snapshotRef = target as Ref.ObjectRef<Any?>
                val fetcher = extra as u8.n_2
                val url = fetcher.a
                val response = argument as u8.q_2
                val bodyBuffer: Any?
                if (label == 2) {
                    bodyBuffer = result.getOrThrow()
                } else {
                    val written: Any?
                    val writtenRef: Ref.ObjectRef<Any?>
                    when (label) {
                        0 -> {
                            result.getOrThrow()
                            val snapshot = snapshotRef.element as m8.e_2?
                            val cached = cacheRef.element as u8.q_2?
                            argument = response
                            receiver = snapshotRef
                            label = 1
                            // The value returned here replaces snapshotRef.element, so the null
                            // check below sees this result rather than the earlier snapshot.
                            written = u8.n_2.c(fetcher, snapshot, cached, response, this)
                            if (written === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            writtenRef = snapshotRef
                        }
                        1 -> {
                            writtenRef = receiver as Ref.ObjectRef<Any?>
                            written = result.getOrThrow()
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    writtenRef.element = written
                    val snapshot = snapshotRef.element
                    if (snapshot != null) {
                        // With a snapshot, cacheRef is refreshed from it, and the content type
                        // comes from that refreshed value if one exists.
                        cacheRef.element = fetcher.i(snapshot as m8.e_2)
                        val source = fetcher.h(snapshotRef.element!! as m8.e_2)
                        val contentType = (cacheRef.element as u8.q_2?)?.d?.a()
                        return n8.i_2(source, u8.n_2.f(url, contentType), l8.h_2.NETWORK)
                    }
                    // Without a snapshot the body is required, and a missing one throws
                    // IllegalStateException; receiver is cleared because label 2 reads only
                    // argument.
                    val body = response.e ?: throw IllegalStateException("body == null")
                    argument = response
                    receiver = null
                    label = 2
                    bodyBuffer = t4.g_2.i(body, this)
                    if (bodyBuffer === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val buffer = bodyBuffer as sl.h_2
                // A buffer whose b is not above zero makes the body return null instead of a
                // result.
                if (buffer.b > 0L) {
                    return n8.i_2(gk.a0_2.g(buffer, fetcher.e()), u8.n_2.f(url, response.d.a()), l8.h_2.NETWORK)
                }
                return null
            }
            else -> {
                // Any caseId other than 0 to 4 lands here: a gesture value is assembled from
                // target, the three callbacks and a value built from pointerScope, then passed
                // with pointerScope to x.t2.e, and the body ends once that call completes.
                val pointerScope = argument as k2.b0_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = receiver as lk.a0_2
                        val pressScope = x.o1_2(pointerScope)
                        val gesture = x.p2_2(
                            scope,
                            target as zj.g_2,
                            extra as Function1<Any?, Any?>,
                            dependency as Function1<Any?, Any?>,
                            callback as Function1<Any?, Any?>,
                            pressScope,
                            null,
                        )
                        label = 1
                        if (x.t2.e(pointerScope, gesture, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
