/*
 * Runs one of several suspend actions chosen by caseIndex, casting the captured payload and arg,
 * or the invocation input, to the types that case needs. The secondary constructors either leave
 * payload null or fix the case to 1 for a holder and block. Cases return Unit except 2, which
 * returns a value received from a channel, and 9, which returns the startup coroutine's result.
 * Unchecked warnings are suppressed because casts to generic and function types can't be checked
 * at runtime.
 */
@file:Suppress("UNCHECKED_CAST")

package app.serialization

import androidx.compose.runtime.MutableState
import com.evbevio.zaoci.Video3Application
import follow.FollowUserViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.event.LoginState

class SuspendActionLambda(
    private val payload: Any?,
    private val arg: Any?,
    private val caseIndex: Int,
) : suspend (Any?) -> Any? {

    /**
     * With payload null, any case that casts payload to a non-null type throws.
     */
    constructor(arg: Any?, caseIndex: Int) : this(null, arg, caseIndex)

    /**
     * Pins caseIndex to 1, whose branch reads the holder from payload and the block from arg.
     */
    constructor(holder: x.i_2, block: o7.s_2) : this(holder, block, 1)

    // Cases 0, 2, 3 and 11 work on the invocation argument; the others on the captured payload.
    override suspend fun invoke(input: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val state = input as LoginState
                // The cached registration id is uploaded only after login; a logged-out state does
                // nothing.
                if (state.isLoggedIn) {
                    (arg as PushNotificationService).uploadCachedRegistrationId()
                }
            }
            1 -> {
                val holder = payload as x.i_2
                val mutex = holder.c
                val model = holder.b
                // coroutineScope suspends until the built block and all children it launches
                // complete.
                coroutineScope(
                    v.f1_2(v.c1_2.UserInput, mutex, arg as o7.s_2, model, null)
                        as suspend CoroutineScope.() -> Any?
                )
            }
            2 -> {
                val job = (input as CoroutineScope).launch(
                    block = t.t0_2(2, null) as suspend CoroutineScope.() -> Unit
                )
                // The finally cancels the helper job whether receive returns or throws, such as on
                // cancellation.
                try {
                    val result = (arg as Channel<*>).receive() as x.g1_2
                    return result
                } finally {
                    job.cancel(null)
                }
            }
            3 -> {
                val scope = input as CoroutineScope
                val owner = arg as f0.r_2
                try {
                    // Handles one received event per pass until the scope is no longer active.
                    while (scope.isActive) {
                        val event = (owner.f as nk.j_2).receive() as x.g1_2
                        val first = (owner.e as n3.c_2).a0(x.f1_2.a)
                        val second = (owner.e as n3.c_2).a0(x.f1_2.b)
                        f0.r_2.a(owner, owner.b as x.j2_2, event, first, second)
                    }
                } finally {
                    // Clears owner.g on every exit, including cancellation thrown from receive.
                    owner.g = null
                }
            }
            4 -> {
                val state = payload as x.j2_2
                val callback = arg as suspend Any?.() -> Unit
                state.f(
                    v.c1_2.UserInput,
                    callback,
                )
            }
            5 -> {
                val holder = payload as x.v_2
                // The flag picks the sign: true gives -1.0f, false gives 1.0f.
                val programmaticScrollDirection = if (holder.b) -1.0f else 1.0f
                val offset = n3.q_2.f(programmaticScrollDirection, holder.a)
                (arg as x.c2_2).N.b(offset, false)
            }
            // Waits for the payload job to finish before calling c on arg.
            6 -> {
                (payload as Job).join()
                (arg as x.o1_2).c()
            }
            7 -> {
                val owner = payload as x2.c_2
                val offsetState = owner.f
                // Passes the negated current value, so 12.5f becomes -12.5f.
                offsetState.b(0.0f - offsetState.b)
                (owner.c.b as MutableState<Boolean>).value = false
                (arg as Runnable).run()
            }
            8 -> {
                val viewModel = arg as FollowUserViewModel
                val keyword = payload as String
                // Only an empty keyword reloads the own follows; any other text, even a space,
                // runs a search.
                if (keyword.length == 0) {
                    viewModel.loadMyFollows()
                } else {
                    viewModel.searchUsers(keyword)
                }
            }
            9 -> return StartupCoroutine(arg as Video3Application).invoke()
            10 -> {
                // A new list is created on each invocation and handed to the collector.
                val list = ArrayList<Any?>()
                val interactions = (payload as z.i_2).a
                interactions.collect(a1.l6_2(list, 13, arg as MutableState<Boolean>))
            }
            11 -> {
                val scope = input as CoroutineScope
                val holder = arg as z0.a_2
                holder.o.a.collect(a1.l6_2(holder, 14, scope))
            }
            else -> {
                val animator = (payload as b2.a_2).c as t.c_2
                animator.c(0.0f, arg as t.j_2)
            }
        }
        // Reached by every branch that doesn't return earlier.
        return Unit
    }
}
