/*
 * Returns the kotlinx serializer for AiVideoResult from its Companion object.
 */
package apimodels4;

import kotlinx.serialization.KSerializer;

public final class AiVideoResultSerializerProvider {
    public KSerializer<AiVideoResult> serializer() {
        return AiVideoResult.Companion.serializer();
    }
}
