/*
 * Returns the kotlinx serializer for AiVideoListRequest, taken from its Companion object.
 */
package apimodels4;

import kotlinx.serialization.KSerializer;

public final class AiVideoListRequestSerializerProvider {
    public KSerializer<AiVideoListRequest> serializer() {
        return AiVideoListRequest.Companion.serializer();
    }
}
