package app.profile2;

import app.profile.ProfileClickAction;
import app.profile.UserProfile;

import channel.ChannelHandle;

import flows.FlowMapper;

import channelutil.InstantKt;

/**
 * These members are static, so one channel and one flow are shared by all callers. updateFlow
 * reads from updateChannel.
 */
public abstract class ProfileUpdateChannels {
    public static UserProfile pendingUpdate;
    public static ProfileClickAction updateSink;
    public static final ChannelHandle updateChannel = InstantKt.createChannel(-2, 6, null);
    public static final FlowMapper updateFlow = new FlowMapper(ProfileUpdateChannels.updateChannel, false);
}
