/*
 * Returns the shared PublishAiRequestSerializer singleton as the serializer for PublishAiRequest.
 */
package apimodels4;

import kotlinx.serialization.KSerializer;

public final class PublishAiRequestSerializerProvider {
    public KSerializer<PublishAiRequest> serializer() {
        return PublishAiRequestSerializer.INSTANCE;
    }
}
