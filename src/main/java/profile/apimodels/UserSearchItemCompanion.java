/*
 * serializer() returns UserSearchItemSerializer.INSTANCE, the KSerializer for UserSearchItem, on
 * every call.
 */
package profile.apimodels;

import kotlinx.serialization.KSerializer;

public final class UserSearchItemCompanion {

     public final KSerializer<UserSearchItem> serializer() {
       return UserSearchItemSerializer.INSTANCE;

    }
}
