/*
 * serializer() returns UserFeedsRequestSerializer.INSTANCE, the KSerializer for UserFeedsRequest,
 * on every call.
 */
package profile.apimodels;

import kotlinx.serialization.KSerializer;

public final class UserFeedsRequestCompanion {

    public final KSerializer<UserFeedsRequest> serializer() {
        return UserFeedsRequestSerializer.INSTANCE;

    }
}
