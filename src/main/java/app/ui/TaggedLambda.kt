/*
 * Bundles many unrelated two-argument callbacks into one function class: the tag fixed at
 * construction picks a branch in invoke, and the captured object holds that branch's state. Each
 * branch casts the captured value and both arguments to the types it expects, so pairing a tag
 * with a wrong captured value or wrong arguments throws ClassCastException. Most branches take a
 * composer and an Int and either forward to another function or emit UI, returning Unit. Others
 * merge change sets, check the job behind a flow emission, release a session's player, compute
 * sheet anchors or offsets, or search text, and return a value.
 */
package app.ui

import app.ui.t5
import app.ui.u5
import app.ui.x4_2
import app.ui.z1_2
import android.app.RemoteAction
import android.content.Context
import android.graphics.RectF
import android.os.Build
import android.view.Surface
import android.view.textclassifier.TextClassification
import com.evbevio.playerkit.Implementation.PlaybackSessionId
import com.evbevio.zaoci.R
import io.ktor.http.URLBuilder
import io.ktor.http.URLParserKt
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

/**
 * tag selects the branch that invoke runs; captured is that branch's state and is cast to a
 * different type by each branch, so one instance serves exactly one callback kind.
 */
class TaggedLambda(
    val tag: Int,
    val captured: Any?
) : (Any?, Any?) -> Any? {

    /**
     * Takes captured first; the middle Int is discarded, so only captured and tag affect behavior.
     */
    constructor(captured: Any?, ignored: Int, tag: Int) : this(tag, captured)

    /**
     * Tags are tested one after another and the first match returns, so branch order does not
     * matter; any tag other than 0 through 28 falls through to the final branch.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        if (tag == 28) {
            val item = captured as t.e0_2
            val composer = arg1 as androidx.compose.runtime.t_2
            // The Int argument is cast but unused; the call is given the result of u_2.M(1)
            // instead.
            arg2 as Int
            val id = androidx.compose.runtime.u_2.M(1)
            item.a(id, composer)
            return Unit
        }

        // Used as a fold step over context elements, with count carried between calls. A matching
        // element adds one, and any mismatch sets count to Int.MIN_VALUE so the running total
        // stays far below a real element count.
        if (tag == 27) {
            val collector = captured as pk.s_2
            var count = arg1 as Int
            val element = arg2 as oj.g_2
            val key = element.key
            val collectElement = collector.b.get(key)
            // For this key, identity is not enough: the emitting job is traced up to the nearest
            // ancestor that is not a qk.p_2 and then compared with the collector's job.
            if (key === lk.d1_2.a) {
                val collectJob = collectElement as lk.e1_2?
                var emissionParent: Any? = null
                var job = element as lk.e1_2?
                // Walk up past scoped coroutines to the first job that is not one
                while (job != null) {
                    // The walk stops at collectJob itself or at the first job that is not a
                    // qk.p_2. Otherwise it climbs through the parent handle read from lk.l1_2.b.
                    if (job === collectJob || job !is qk.p_2) {
                        emissionParent = job
                        break
                    }
                    val parentHandle = lk.l1_2.b.get(job) as lk.n_2?
                    if (parentHandle != null) {
                        job = parentHandle.parent
                        continue
                    }
                    // A missing parent handle ends the walk with emissionParent null, which passes
                    // the check below only when collectJob is also null.
                    job = null
                }
                if (emissionParent !== collectJob) {
                    throw IllegalStateException(
                        "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                            emissionParent + ", expected child of " + collectJob +
                            ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    )
                }
                // With no collecting job the element is accepted but not counted, so the total
                // matches a collector that recorded no job.
                if (collectJob != null) {
                    count++
                }
            } else if (element !== collectElement) {
                // Any other element that is not the very instance stored for its key poisons the
                // count.
                count = Int.MIN_VALUE
            } else {
                count++
            }
            return count
        }

        // Merges the changed set into the observer's atomic pending slot without a lock. Null
        // becomes the set itself, a lone set becomes a two-element list, and a list is
        // concatenated with the result of f5.f_2.L(changed). Any other stored type throws.
        if (tag == 26) {
            val observer = captured as p1.s_2
            val changed = arg1 as Set<*>
            arg2 as p1.f_2
            val pending = observer.b
            while (true) {
                val previous = pending.get()
                val merged: Collection<*> = when {
                    previous == null -> changed
                    previous is Set<*> -> listOf(previous, changed)
                    previous is List<*> -> (previous as Collection<*>) + (f5.f_2.L(changed) as Iterable<*>)
                    else -> {
                        androidx.compose.runtime.v_2.b("Unexpected notification")
                        throw androidx.fragment.app.d0_2(0)
                    }
                }
                // compareAndSet is retried while the slot still holds previous; once another
                // thread replaces it, the outer loop rereads the slot and rebuilds merged from the
                // new value.
                do {
                    if (pending.compareAndSet(previous, merged)) {
                        // The merge is already published here; the observer's callback receives a
                        // new ma.c_2 wrapper only when observer.c() returns true.
                        if (observer.c()) {
                            observer.a.invoke(ma.c_2(13, observer))
                        }
                        return Unit
                    }
                } while (pending.get() === previous)
            }
        }

        // Tags 25, 24 and 23 share one shape: the read is wrapped between composer.b0 with a fixed
        // key and composer.p(false), and the read value is returned.
        if (tag == 25) {
            val remoteAction = captured as RemoteAction
            val composer = arg1 as androidx.compose.runtime.t_2
            arg2 as Int
            composer.b0(-1376593684)
            // toString turns the title into a plain String, so any styling in the CharSequence is
            // not carried over.
            val result = remoteAction.title.toString()
            composer.p(false)
            return result
        }

        if (tag == 24) {
            val textClassification = captured as TextClassification
            val composer = arg1 as androidx.compose.runtime.t_2
            arg2 as Int
            composer.b0(950061013)
            // The label is read as a nullable CharSequence and toString is called on it, so a null
            // label yields the text "null".
            val result = (textClassification.label as CharSequence?).toString()
            composer.p(false)
            return result
        }

        if (tag == 23) {
            val preloadItemImpl = captured as n0.d_2
            val composer = arg1 as androidx.compose.runtime.t_2
            arg2 as Int
            composer.b0(666084174)
            val result = preloadItemImpl.b
            composer.p(false)
            return result
        }

        if (tag == 22) {
            val item = captured as og.t_2
            val composer = arg1 as androidx.compose.runtime.t_2
            val changed = arg2 as Int
            // composer.S gets bit 0 of changed and whether the low two bits differ from 2. When it
            // returns false, nothing is drawn and composer.V() runs instead.
            if (composer.S(changed and 0x1, (changed and 0x3) != 2)) {
                val selected = item.g() == item.c
                // When item.g() equals item.c, the "more" drawable and text are used, and
                // otherwise "share". The nested string test reduces to the same comparison.
                val iconRes = if ((if (selected) "more" else "share") == "more") R.drawable.more else R.drawable.share
                val tint = t4.g_2.h(iconRes, 0, composer)
                val description = if (item.g() == item.c) "more" else "share"
                val surfaceColor = y1.p_2.i
                z1_2.a(
                    tint,
                    description,
                    b0.z1_2.k(r1.m_2.b, 30),
                    surfaceColor,
                    composer,
                    3464,
                    0
                )
            } else {
                composer.V()
            }
            return Unit
        }

        if (tag == 21) {
            val item = captured as ke.k
            val composer = arg1 as androidx.compose.runtime.t_2
            arg2 as Int
            val id = androidx.compose.runtime.u_2.M(1)
            oe.a_2.m(item, composer, id)
            return Unit
        }

        if (tag == 20) {
            val item = captured as ob.b1_2
            val composer = arg1 as androidx.compose.runtime.t_2
            arg2 as Int
            val id = androidx.compose.runtime.u_2.M(1)
            ob.u0_2.w(item, composer, id)
            return Unit
        }

        if (tag == 19) {
            val item = captured as o7.m_2
            val composer = arg1 as androidx.compose.runtime.t_2
            arg2 as Int
            val id = androidx.compose.runtime.u_2.M(1)
            dm.a_2.c(item, composer, id)
            return Unit
        }

        if (tag == 18) {
            val itemKey = captured as nc.c_2
            val composer = arg1 as androidx.compose.runtime.t_2
            val changed = arg2 as Int
            // The same changed-bit test as tag 22 decides whether the node and its children are
            // emitted or composer.V() runs.
            if (composer.S(changed and 0x1, (changed and 0x3) != 2)) {
                val modifier = r1.m_2.b
                val measurePolicy = b0.w_2.a(b0.i_2.c, r1.c_2.m, composer, 0)
                val currentComposableId = java.lang.Long.hashCode(composer.T)
                val parentEffects = composer.l()
                val targetModifier = r1.a_2.c(composer, modifier)
                val componentFactory = q2.g_2.b
                // composer.e0() opens the node that composer.p(true) closes at the end of this
                // path. Measure policy, locals, the hash of composer.T and the modifier are then
                // written through the u_2 helpers against the q2.g_2 fields.
                composer.e0()
                if (composer.S) {
                    composer.k(componentFactory)
                } else {
                    composer.o0()
                }
                androidx.compose.runtime.u_2.J(composer, measurePolicy, q2.g_2.f)
                androidx.compose.runtime.u_2.J(composer, parentEffects, q2.g_2.e)
                androidx.compose.runtime.u_2.x(
                    composer,
                    currentComposableId,
                    q2.g_2.g
                )
                androidx.compose.runtime.u_2.F(composer, q2.g_2.h)
                androidx.compose.runtime.u_2.J(composer, targetModifier, q2.g_2.d)
                x4_2.e(null, 0.0f, 0L, composer, 0, 7)
                // The bound function is kept in the composer's slot. It is rebuilt only when
                // composer.h(itemKey) returns true or the slot holds
                // androidx.compose.runtime.o_2.a, so recompositions with the same itemKey reuse
                // the stored instance.
                val shouldRecompose = composer.h(itemKey)
                var existingLambda = composer.P()
                if (shouldRecompose || existingLambda == androidx.compose.runtime.o_2.a) {
                    // Binds createSelroZa on itemKey; the result becomes the click action handed
                    // to x4_2.b below.
                    val boundFunction = bc.f_2(0, itemKey, nc.c_2::class.java, "createSelroZa", "createSelroZa()V", 0, 8)
                    composer.l0(boundFunction)
                    existingLambda = boundFunction
                }
                val onCreate = existingLambda as gk.g_2
                val totalPadding = b0.z1_2.d(modifier, 1.0f)
                val startPadding = 16
                val endPadding = 12
                val updatedModifier = b0.c_2.A(totalPadding, startPadding, endPadding)
                val squareSize = b0.z1_2.f(updatedModifier, 42)
                val shape = j0.e_2.a(8)
                @Suppress("UNCHECKED_CAST")
                x4_2.b(
                    onCreate as () -> Unit,
                    squareSize,
                    true,
                    shape,
                    null,
                    null,
                    null,
                    null,
                    l1.j_2.c(-8159482, ec.e_2(6, itemKey), composer),
                    composer,
                    805306416,
                    0x1f0
                )
                // Reached only on the drawing path, matching the composer.e0() call above.
                composer.p(true)
            } else {
                composer.V()
            }
            return Unit
        }

        if (tag == 17) {
            val item = captured as me.b0_2
            val composer = arg1 as androidx.compose.runtime.t_2
            arg2 as Int
            val id = androidx.compose.runtime.u_2.M(1)
            me.b_2.a(item, composer, id)
            return Unit
        }

        if (tag == 16) {
            val ultimatePreloadItems = captured as ArrayList<*>
            val composer = arg1 as androidx.compose.runtime.t_2
            arg2 as Int
            val id = androidx.compose.runtime.u_2.M(1)
            // r1.m_2.b is passed as the modifier, the same base value that tags 18, 22 and 7 use.
            me.b_2.l(ultimatePreloadItems, r1.m_2.b, composer, id)
            return Unit
        }

        // Tears down the player behind a session, then clears the controller and calls
        // robotFabImpl.c(id). The order matters: components are released before the state is reset
        // and the surface is freed, and the controller fields are cleared last.
        if (tag == 15) {
            val robotFabImpl = captured as md.d_2
            val id = arg1 as PlaybackSessionId
            val fabInstance = arg2 as md.c_2
            val controller = fabInstance.b
            val player = controller.i() as m5.b0_2
            player.X()
            player.R(null)
            player.O(0, 0)
            // Releases the player of the session
            val exoPlayer = controller.i() as m5.b0_2
            // The module list is read while holding a lock on e5.x_2's class, so the log line sees
            // one consistent value.
            val registeredModules = synchronized(e5.x_2::class.java) { e5.x_2.b }
            val logMessage = "Release ${Integer.toHexString(System.identityHashCode(exoPlayer))} [AndroidXMedia3/1.9.0] [${h5.i0_2.a}] [$registeredModules]"
            h5.b_2.i("ExoPlayerImpl", logMessage)
            exoPlayer.X()
            exoPlayer.x.h()
            exoPlayer.y.b(false)
            exoPlayer.z.a(false)
            val typeConverter = exoPlayer.D
            // unregisterDeviceIdChangeListener exists only from API 34, so earlier devices skip
            // it. The context is held weakly and may already be gone, in which case the call is
            // skipped.
            if (typeConverter != null && Build.VERSION.SDK_INT >= 34) {
                val context = (typeConverter.b as WeakReference<*>).get() as Context?
                context?.unregisterDeviceIdChangeListener(typeConverter.c as m5.a0_2)
            }
            val audioFocus = exoPlayer.C
            (audioFocus.g as h5.e0_2).a.removeCallbacksAndMessages(null)
            (audioFocus.b as m5.b0_2).P(audioFocus.c as h5.v_2)
            // If release was already requested or the internal thread has died, no message is
            // posted and latch is true. Otherwise the flag is set first, message 7 is sent, and
            // variable.b(exoPlayer.l.u) supplies latch.
            val shouldReleaseNow = exoPlayer.l.I || !exoPlayer.l.j.thread.isAlive
            val latch = if (shouldReleaseNow) true else {
                exoPlayer.l.I = true
                val condition = exoPlayer.l.p
                val variable = h5.f_2(condition)
                exoPlayer.l.h.a(7, variable).b()
                variable.b(exoPlayer.l.u)
            }
            // Only a false latch sends event 10 with a6.s_2(29).
            if (!latch) {
                exoPlayer.m.e(10, a6.s_2(29))
            }
            exoPlayer.m.d()
            exoPlayer.k.a.removeCallbacksAndMessages(null)
            val amplitudeProcessor = exoPlayer.t as y5.g_2
            val analyticsListener = exoPlayer.r
            @Suppress("UNCHECKED_CAST")
            val listeners = amplitudeProcessor.c.b as CopyOnWriteArrayList<y5.c_2>
            // Removing from a CopyOnWriteArrayList while iterating is allowed because the iterator
            // walks a snapshot, so every entry whose b is the analytics listener is visited,
            // flagged through c and removed.
            var iterator = listeners.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.b === analyticsListener) {
                    item.c = true
                    listeners.remove(item)
                }
            }
            // exoPlayer.f0 is reassigned after each derivation step, so the later writes to q and
            // r land on the newest state object.
            if (exoPlayer.f0.p) {
                exoPlayer.f0 = exoPlayer.f0.a()
            }
            val updatedState = m5.b0_2.L(exoPlayer.f0, 1)
            exoPlayer.f0 = updatedState
            val offsetState = updatedState.c(updatedState.b)
            exoPlayer.f0 = offsetState
            offsetState.q = offsetState.s
            exoPlayer.f0.r = 0L
            val analyticsCollector = exoPlayer.r
            analyticsCollector.h.c(jh.s_2(7, analyticsCollector))
            // Nulling T after release makes this block a no-op if it runs again.
            val surface: Surface? = exoPlayer.T
            if (surface != null) {
                surface.release()
                exoPlayer.T = null
            }
            exoPlayer.c0 = true
            // d(null) is called only when controller.f is set; the field is cleared either way
            // before the scope and flow fields are touched.
            val queuedEvent = controller.f as lk.s1_2?
            if (queuedEvent != null) {
                queuedEvent.d(null)
            }
            controller.f = null
            lk.d0_2.i(controller.e as qk.c_2, null)
            (controller.g as ok.z0_2).j(md.g_2.a)
            robotFabImpl.c(id)
            return Unit
        }

        if (tag == 14) {
            val robotFabImpl = captured as k0.r1_2
            val composer = arg1 as androidx.compose.runtime.t_2
            arg2 as Int
            val id = androidx.compose.runtime.u_2.M(1)
            robotFabImpl.a(id, composer)
            return Unit
        }

        if (tag == 13) {
            val robotFabImpl = captured as k0.b1_2
            arg1 as k2.x_2
            val anchorInfo = arg2 as x1.b_2
            // Only the anchor's a value is forwarded; the k2.x_2 argument is cast and ignored.
            robotFabImpl.e(anchorInfo.a)
            return Unit
        }

        if (tag == 12) {
            val robotFabImpl = captured as v0.o0_2
            val composer = arg1 as androidx.compose.runtime.t_2
            arg2 as Int
            val id = androidx.compose.runtime.u_2.M(1)
            k0.t_2.j(robotFabImpl, composer, id)
            return Unit
        }

        if (tag == 11) {
            // The string and the list of strings go straight to URLParserKt.a together with the
            // builder, and its result is returned unchanged.
            val uRLBuilder = captured as URLBuilder
            @Suppress("UNCHECKED_CAST")
            return URLParserKt.a(uRLBuilder, arg1 as String, arg2 as List<String>)
        }

        if (tag == 10) {
            val cArray = captured as CharArray
            val charSequence = arg1 as CharSequence
            val startIdx = arg2 as Int
            // Case-sensitive search for the first character from cArray at or after startIdx. Each
            // delimiter is one char, so a hit is reported as (index, 1), and no hit returns null.
            // Example: "a,b" with [','] from 0 gives (1, 1).
            val index = charSequence.indexOfAny(cArray, startIdx, false)

            if (index < 0) return null
            return Pair(index, 1)
        }

        if (tag == 9) {
            val ctx = captured as fg.b_2
            val composer = arg1 as androidx.compose.runtime.t_2
            arg2 as Int
            val id = androidx.compose.runtime.u_2.M(1)
            ctx.b(id, composer)
            return Unit
        }

        if (tag == 8) {
            val ctx = captured as fg.a_2
            val composer = arg1 as androidx.compose.runtime.t_2
            arg2 as Int
            val id = androidx.compose.runtime.u_2.M(1)
            ctx.l(id, composer)
            return Unit
        }

        if (tag == 7) {
            val robotLifeForceIcons = captured as ed.s_2
            val composer = arg1 as androidx.compose.runtime.t_2
            val changed = arg2 as Int

            // The same changed-bit test as tags 22 and 18 guards the box and icon emission.
            if (composer.S(changed and 0x1, (changed and 0x3) != 2)) {
                val modifier = r1.m_2.b
                val fillModifier = b0.z1_2.c
                val alignment = r1.c_2.e
                val boxModifier = b0.p_2.d(alignment, false)
                val scopeId = java.lang.Long.hashCode(composer.T)
                val scopeEffects = composer.l()
                val cleanModifier = r1.a_2.c(composer, fillModifier)
                val componentMaker = q2.g_2.b
                composer.e0()
                if (composer.S) {
                    composer.k(componentMaker)
                } else {
                    composer.o0()
                }
                androidx.compose.runtime.u_2.J(composer, boxModifier, q2.g_2.f)
                androidx.compose.runtime.u_2.J(composer, scopeEffects, q2.g_2.e)
                androidx.compose.runtime.u_2.x(
                    composer,
                    scopeId,
                    q2.g_2.g
                )
                androidx.compose.runtime.u_2.F(composer, q2.g_2.h)
                androidx.compose.runtime.u_2.J(composer, cleanModifier, q2.g_2.d)
                // Ordinals 0 to 8 pick one of two painter sources; an ordinal above 8 throws
                // d0_2(0).
                val painter = when (robotLifeForceIcons.ordinal) {
                    0, 1, 2, 7 -> u0.c_2.f()
                    3, 8 -> t4.g_2.d()
                    4, 5 -> u0.c_2.f()
                    6 -> u0.c_2.f()
                    else -> throw androidx.fragment.app.d0_2(0)
                }
                val description = ed.a_2.r(robotLifeForceIcons)
                val tintColor = y1.p_2.e
                z1_2.b(
                    painter,
                    description,
                    b0.z1_2.k(modifier, 16),
                    tintColor,
                    composer,
                    0xD80,
                    0
                )
                // Reached only on the drawing path, matching the composer.e0() call above.
                composer.p(true)
            } else {
                composer.V()
            }
            return Unit
        }

        if (tag == 6) {
            val matrixRect = captured as a6.s_2
            val sourceRect = arg1 as RectF
            val targetRect = arg2 as RectF
            // Both RectF arguments are converted by y1.w_2.D first. Only when matrixRect.a is 7 is
            // sourceBounds.g(targetBounds) used; every other value takes the targetBounds.a path.
            val sourceBounds = y1.w_2.D(sourceRect)
            val targetBounds = y1.w_2.D(targetRect)
            val result = when (matrixRect.a) {
                7 ->
                    sourceBounds.g(targetBounds)
                else ->
                    targetBounds.a(sourceBounds.b())
            }
            return result
        }

        if (tag == 5) {
            val robotDrops = captured as r1.d_2
            val size = arg1 as n3.l_2
            val layoutDirection = arg2 as n3.m_2
            // robotDrops.a receives 0L, the packed size and the layout direction, and its packed
            // result is wrapped in n3.j_2.
            val targetRect = robotDrops.a(0L, size.a, layoutDirection)
            return n3.j_2(targetRect)
        }

        if (tag == 4) {
            val action = captured as r1.g_2
            // Only the low 32 bits of size.a reach action.a, and the layout direction is unused.
            // Example: a low word of 300 is passed as 300, and a result of 40 becomes offset value
            // 40 because x is 0.
            val size = arg1 as n3.l_2
            arg2 as n3.m_2
            // Packs x = 0 and the aligned y into one offset value
            val targetPoint = (0L shl 32) or (action.a(0, (size.a and 0xffffffffL).toInt()).toLong() and 0xffffffffL)
            return n3.j_2(targetPoint)
        }

        if (tag == 3) {
            val channel = captured as nk.j_2
            val set = arg1 as Set<*>
            arg2 as p1.f_2

            // The set is forwarded if any element is not a p1.x_2, or is one whose d(4) is true.
            // trySend is used, so this callback never suspends.
            val hasRelevantChange = set.any { it !is p1.x_2 || it.d(4) }
            if (hasRelevantChange) {
                channel.trySend(set)
            }

            return Unit
        }

        if (tag == 2) {
            val framePublisher = captured as androidx.compose.runtime.x1_2
            val changedScopes = arg1 as Set<*>
            arg2 as p1.f_2

            // Changes are recorded only while holding framePublisher.c and only once state u is at
            // least Idle. A p1.x_2 scope with d(1) false is skipped, and the result of y() becomes
            // the value to resume.
            val deferredValue = synchronized(framePublisher.c) {
                val hasReachedIdle = (framePublisher.u.value as androidx.compose.runtime.r1_2) >= androidx.compose.runtime.r1_2.Idle

                if (hasReachedIdle) {
                    val invalidations = framePublisher.h

                    changedScopes.forEach { scope ->
                        val shouldSkip = scope is p1.x_2 && !scope.d(1)
                        if (!shouldSkip) {
                            invalidations.a(scope)
                        }
                    }

                    framePublisher.y()
                } else {
                    null
                }
            }

            // The continuation is resumed after the synchronized block exits, so resumed code
            // never runs while the lock is held.
            @Suppress("UNCHECKED_CAST")
            (deferredValue as lk.k<Unit>?)?.resumeWith(Result.success(Unit))
            return Unit
        }

        if (tag == 1) {
            val infernoHandler = captured as l1.k
            arg1 as Int
            val operation = arg2

            // The three type checks are independent, so an operation that matches more than one
            // has each matching action applied.
            if (operation is androidx.compose.runtime.k) {
                // infernoHandler.h is created on the first matching operation and reused
                // afterwards.
                val localLog = infernoHandler.h ?: q.i0_2().apply {
                    infernoHandler.h = this
                }

                localLog.j(operation)

                infernoHandler.f.b(operation)
            }

            if (operation is androidx.compose.runtime.b2_2) {
                infernoHandler.e(operation)
            }

            if (operation is androidx.compose.runtime.p1_2) {
                operation.d()
            }

            return Unit
        }

        // Builds anchors from the sheet's measured size and the full height. Hidden sits at full
        // height. PartiallyExpanded sits at half height, only when the sheet is taller than half
        // and behavior.a is false. Expanded is full height minus the sheet height, floored at 0.
        if (tag == 0) {
            val behavior = captured as t5
            val sheetSize = arg1 as n3.l_2
            val fullHeight = n3.a_2.g((arg2 as n3.a_2).a)
            val anchors = mutableMapOf<u5, Float>()

            anchors[u5.Hidden] = fullHeight

            val sheetHeight = (sheetSize.a and 4294967295L).toInt()
            // Example: fullHeight 1000 and sheetHeight 700 give Hidden 1000, PartiallyExpanded 500
            // and Expanded 300. A sheetHeight of 1200 gives Expanded 0.
            if (sheetHeight > fullHeight / 2 && !behavior.a) {
                anchors[u5.PartiallyExpanded] = fullHeight / 2.0F
            }

            // A zero height leaves out Expanded, and 0 is never above half, so only Hidden
            // remains.
            if (sheetHeight != 0) {
                anchors[u5.Expanded] = maxOf(0.0F, fullHeight - sheetHeight)
            }

            val newAnchors = b1.j0_2(anchors)
            val targetValue = behavior.d.h.value as u5

            // The target comes from the ordinal of behavior.d.h's current value. Ordinal 0 is
            // always Hidden. Ordinal 1 falls back to Hidden without Expanded. Ordinal 2 prefers
            // PartiallyExpanded, then Expanded, then Hidden.
            val nextAnchor = when (targetValue.ordinal) {
                0 ->
                    u5.Hidden

                1 ->
                    if (anchors.containsKey(u5.Expanded)) u5.Expanded else u5.Hidden

                2 ->
                    when {
                        anchors.containsKey(u5.PartiallyExpanded) -> u5.PartiallyExpanded
                        anchors.containsKey(u5.Expanded) -> u5.Expanded
                        else -> u5.Hidden
                    }

                else -> throw androidx.fragment.app.d0_2(0)
            }

            // Returns the wrapped anchors together with the chosen target for the caller to apply.
            val firstAnchor = Pair(newAnchors, nextAnchor)

            return firstAnchor
        }

        // Runs for every tag not matched above, including negative values and values above 28.
        val item = captured as tb.c_2
        val composer = arg1 as androidx.compose.runtime.t_2
        arg2 as Int
        val id = androidx.compose.runtime.u_2.M(1)
        tb.a_2.c(item, composer, id)
        return Unit
    }
}
