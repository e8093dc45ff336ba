/*
 * serializer() returns UserFeedsDataSerializer.INSTANCE, the KSerializer for UserFeedsData, on
 * every call.
 */
package profile.apimodels;

import kotlinx.serialization.KSerializer;

public final class UserFeedsDataCompanion {

    public final KSerializer<UserFeedsData> serializer() {
        return UserFeedsDataSerializer.INSTANCE;

    }
}
