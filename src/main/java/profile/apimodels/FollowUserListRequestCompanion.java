/*
 * serializer() returns FollowUserListRequestSerializer.INSTANCE, typed as KSerializer of
 * FollowUserListRequest, each time it is called.
 */
package profile.apimodels;

import kotlinx.serialization.KSerializer;

public final class FollowUserListRequestCompanion {

    public final KSerializer<FollowUserListRequest> serializer() {
       return FollowUserListRequestSerializer.INSTANCE;

    }
}
