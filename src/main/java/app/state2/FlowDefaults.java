/*
 * One shared flow under two names, with no replay and one buffer slot that drops the oldest value,
 * so emitting never suspends.
 */
package app.state2;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public abstract class FlowDefaults {

    public static final MutableSharedFlow replayChannel =
            SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    public static final MutableSharedFlow sharedReplay = replayChannel;
}
