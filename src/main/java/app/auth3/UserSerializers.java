/*
 * Returns the shared PhoneLoginDataSerializer instance as the KSerializer for PhoneLoginData.
 */
package app.auth3;

import kotlinx.serialization.KSerializer;

public final class UserSerializers {
    public final KSerializer<PhoneLoginData> serializer() {
        return PhoneLoginDataSerializer.INSTANCE;
    }
}
