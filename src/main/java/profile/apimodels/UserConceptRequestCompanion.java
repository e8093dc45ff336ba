/*
 * serializer() returns UserConceptRequestSerializer.INSTANCE, the KSerializer for
 * UserConceptRequest, on every call.
 */
package profile.apimodels;

import kotlinx.serialization.KSerializer;

public final class UserConceptRequestCompanion {

    public final KSerializer<UserConceptRequest> serializer() {
        return UserConceptRequestSerializer.INSTANCE;

    }
}
