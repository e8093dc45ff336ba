/*
 * Returns the shared SendVerifyCodeDataSerializer instance as the KSerializer for
 * SendVerifyCodeData.
 */
package app.auth3;

import kotlinx.serialization.KSerializer;

public final class ConfigSerializers {
    public final KSerializer<SendVerifyCodeData> serializer() {
        return SendVerifyCodeDataSerializer.INSTANCE;
    }
}
