/*
 * serializer() returns SaveUserProfileRequestSerializer.INSTANCE, typed as KSerializer of
 * SaveUserProfileRequest, each time it is called.
 */
package profile.apimodels;

import kotlinx.serialization.KSerializer;

public final class SaveUserProfileRequestCompanion {

    public final KSerializer<SaveUserProfileRequest> serializer() {
        return SaveUserProfileRequestSerializer.INSTANCE;

    }
}
