/*
 * Returns the shared OneClickLoginRequestSerializer instance as the KSerializer for
 * OneClickLoginRequest.
 */
package app.auth3;

import kotlinx.serialization.KSerializer;

public final class TagSerializers {
    public final KSerializer<OneClickLoginRequest> serializer() {
        return OneClickLoginRequestSerializer.INSTANCE;
    }
}
