/*
 * serializer() returns FollowUserFanListRequestSerializer.INSTANCE, typed as KSerializer of
 * FollowUserFanListRequest, each time it is called.
 */
package profile.apimodels;

import kotlinx.serialization.KSerializer;

public final class FollowUserFanListRequestCompanion {

    public final KSerializer<FollowUserFanListRequest> serializer() {
        return FollowUserFanListRequestSerializer.INSTANCE;

    }
}
