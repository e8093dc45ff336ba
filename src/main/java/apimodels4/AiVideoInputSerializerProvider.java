/*
 * Returns the kotlinx serializer for AiVideoInput from its Companion object.
 */
package apimodels4;

import kotlinx.serialization.KSerializer;

public final class AiVideoInputSerializerProvider {
    public KSerializer<AiVideoInput> serializer() {
        return AiVideoInput.Companion.serializer();
    }
}
