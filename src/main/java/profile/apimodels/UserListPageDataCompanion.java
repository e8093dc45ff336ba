/*
 * serializer() returns UserListPageDataSerializer.INSTANCE, the KSerializer for UserListPageData,
 * on every call.
 */
package profile.apimodels;

import kotlinx.serialization.KSerializer;

public final class UserListPageDataCompanion {

    public final KSerializer<UserListPageData> serializer() {
       return UserListPageDataSerializer.INSTANCE;

    }
}
