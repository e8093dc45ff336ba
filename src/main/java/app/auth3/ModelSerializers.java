/*
 * Returns the shared PhoneLoginRequestSerializer instance as the KSerializer for
 * PhoneLoginRequest.
 */
package app.auth3;

import kotlinx.serialization.KSerializer;

public final class ModelSerializers {
    public final KSerializer<PhoneLoginRequest> serializer() {
        return PhoneLoginRequestSerializer.INSTANCE;
    }
}
