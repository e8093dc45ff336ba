/*
 * Process-wide shared slots for profile updates. They hold a pending UserProfile, a no-argument
 * sink, and a buffered channel exposed as a Flow.
 */
package app.profile2;

import app.profile.UserProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public abstract class ProfileUpdateChannels {
    public static UserProfile pendingUpdate;
    public static Function0<Unit> updateSink;
    /**
     * With BufferOverflow.SUSPEND, a send into a full buffer waits instead of dropping elements.
     */
    public static final Channel<Object> updateChannel = ChannelKt.Channel(Channel.BUFFERED, BufferOverflow.SUSPEND, null);
    /**
     * receiveAsFlow delivers each element to only one collector, so several collectors split the
     * stream between them rather than each receiving every element.
     */
    public static final Flow<Object> updateFlow = FlowKt.receiveAsFlow(ProfileUpdateChannels.updateChannel);
}
