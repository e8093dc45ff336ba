/*
 * Returns the shared PublishRequestSerializer singleton as PublishRequest's serializer.
 */
package apimodels4;

import kotlinx.serialization.KSerializer;

public final class PublishRequestSerializerProvider {
    public KSerializer<PublishRequest> serializer() {
        return PublishRequestSerializer.INSTANCE;
    }
}
