/*
 * Returns the kotlinx serializer provided by SaveDeviceRequest's companion.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class SerializerAccess {
    public final KSerializer<SaveDeviceRequest> serializer() {
        return SaveDeviceRequest.Companion.serializer();
    }
}
