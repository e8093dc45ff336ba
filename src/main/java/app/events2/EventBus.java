package app.events2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;

import lk.d0_2;

import ok.l_2;
import ok.o0_2;

import qk.m_2;

public abstract class EventBus {
    public static final o0_2 events;
    public static final SharedFlow eventFlow;

    static {
        Job job = d0_2.e();
        CoroutineScope scope = d0_2.c(dm.a_2.M(job, m_2.a));
        // With DROP_OLDEST a full buffer discards its oldest event rather than holding up the
        // sender.
        events = l_2.b(64, 1, nk.c_2.DROP_OLDEST);
        // The buffered source is shared eagerly so late collectors still get the last event (shareIn
        // with replay 1); collectors read the shared flow, not events itself.
        eventFlow = FlowKt.shareIn(events, scope, SharingStarted.Companion.getEagerly(), 1);
    }
}
