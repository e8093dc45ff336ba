/*
 * serializer() returns UserSearchRequestSerializer.INSTANCE, the KSerializer for
 * UserSearchRequest, on every call.
 */
package profile.apimodels;

import kotlinx.serialization.KSerializer;

public final class UserSearchRequestCompanion {

    public final KSerializer<UserSearchRequest> serializer() {
        return UserSearchRequestSerializer.INSTANCE;

    }
}
