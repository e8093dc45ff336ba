/*
 * Returns the kotlinx serializer for AiVideoCreateData, taken from its Companion object.
 */
package apimodels4;

import kotlinx.serialization.KSerializer;

public final class AiVideoCreateDataSerializerProvider {
    public KSerializer<AiVideoCreateData> serializer() {
        return AiVideoCreateData.Companion.serializer();
    }
}
