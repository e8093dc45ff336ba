/*
 * serializer() returns FollowListRequestSerializer.INSTANCE, the KSerializer for
 * FollowListRequest, on every call.
 */
package profile.apimodels;

import kotlinx.serialization.KSerializer;

public final class FollowListRequestCompanion {

    public final KSerializer<FollowListRequest> serializer() {
       return FollowListRequestSerializer.INSTANCE;

    }
}
