/*
 * serializer() returns UserSearchCondSerializer.INSTANCE, the KSerializer for UserSearchCond, on
 * every call.
 */
package profile.apimodels;

import kotlinx.serialization.KSerializer;

public final class UserSearchCondCompanion {

    public final KSerializer<UserSearchCond> serializer() {
        return UserSearchCondSerializer.INSTANCE;

    }
}
