/*
 * Returns the kotlinx serializer for AiVideoCreateRequest, taken from its Companion object.
 */
package apimodels4;

import kotlinx.serialization.KSerializer;

public final class AiVideoCreateRequestSerializerProvider {
    public KSerializer<AiVideoCreateRequest> serializer() {
        return AiVideoCreateRequest.Companion.serializer();
    }
}
