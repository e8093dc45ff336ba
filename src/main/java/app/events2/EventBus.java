/*
 * Builds one process-wide event stream when the class loads. A buffered source, events, is wrapped
 * and passed to l_2.i, and the returned settings supply the upstream, context and overflow for a
 * one-slot shared target. A job built from the started policy, the upstream and the shared target
 * is launched on a scope made from a new job, and eventFlow wraps that shared target.
 */
package app.events2;

import app.feed.t_2;

import lk.b0_2;
import lk.d0_2;
import lk.n0_2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharingStarted;

import m5.a1_2;

import kotlin.coroutines.CoroutineContext;

import ok.j0_2;
import ok.l_2;
import ok.o0_2;
import ok.r0_2;

import qk.m_2;

import sk.e_2;

public abstract class EventBus {
    public static final o0_2 events;
    public static final j0_2 eventFlow;

    static {
        Job job = d0_2.e();
        e_2 dispatcher = n0_2.a;
        CoroutineScope scope = d0_2.c(dm.a_2.M(job, m_2.a));
        // events is the entry point publishers write to; its capacity arguments are 64 and 1, and
        // its overflow policy is DROP_OLDEST.
        events = l_2.b(64, 1, nk.c_2.DROP_OLDEST);
        // The buffered source is shared eagerly so late collectors still get the last event.
        a1_2 sharing = l_2.i(new j0_2(events));
        // The shared target takes its replay count of 1 and its overflow policy from the settings
        // object returned above, not from the source's own arguments.
        o0_2 shared = l_2.a(1, sharing.a, (BufferOverflow) sharing.c);
        CoroutineContext context = (CoroutineContext) sharing.d;
        Flow upstream = sharing.b;
        ba.e_2 noValue = l_2.b;
        SharingStarted started = r0_2.a;
        // The collecting job is launched inside the static block, so the sharing is already
        // running before any caller first reads eventFlow.
        d0_2.w(scope, context, started.equals(started) ? b0_2.DEFAULT : b0_2.UNDISPATCHED, new t_2(started, upstream, shared, noValue, null));
        // eventFlow is assigned last, after the job that feeds the shared target has been
        // launched.
        eventFlow = new j0_2(shared);
    }
}
