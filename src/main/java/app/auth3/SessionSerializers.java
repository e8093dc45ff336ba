/*
 * Returns the shared SendVerifyCodeRequestSerializer instance as the KSerializer for
 * SendVerifyCodeRequest values.
 */
package app.auth3;

import kotlinx.serialization.KSerializer;

public final class SessionSerializers {
    public final KSerializer<SendVerifyCodeRequest> serializer() {
        return SendVerifyCodeRequestSerializer.INSTANCE;
    }
}
