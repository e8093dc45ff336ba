/*
 * Returns the kotlinx serializer for AiVideoDeleteRequest, taken from its Companion object.
 */
package apimodels4;

import kotlinx.serialization.KSerializer;

public final class AiVideoDeleteRequestSerializerProvider {
    public KSerializer<AiVideoDeleteRequest> serializer() {
        return AiVideoDeleteRequest.Companion.serializer();
    }
}
