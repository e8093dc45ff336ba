/*
 * serializer() returns UserSearchDataSerializer.INSTANCE, the KSerializer for UserSearchData, on
 * every call.
 */
package profile.apimodels;

import kotlinx.serialization.KSerializer;

public final class UserSearchDataCompanion {

    public final KSerializer<UserSearchData> serializer() {
        return UserSearchDataSerializer.INSTANCE;

    }
}
