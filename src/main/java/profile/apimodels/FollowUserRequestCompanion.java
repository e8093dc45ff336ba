/*
 * serializer() returns FollowUserRequestSerializer.INSTANCE, the KSerializer for
 * FollowUserRequest, on every call.
 */
package profile.apimodels;

import kotlinx.serialization.KSerializer;

public final class FollowUserRequestCompanion {

    public final KSerializer<FollowUserRequest> serializer() {
        return FollowUserRequestSerializer.INSTANCE;

    }
}
