/*
 * Returns the shared AiVideoTaskSerializer singleton as AiVideoTask's serializer.
 */
package apimodels4;

import kotlinx.serialization.KSerializer;

public final class AiVideoTaskSerializerProvider {
    public KSerializer<AiVideoTask> serializer() {
        return AiVideoTaskSerializer.INSTANCE;
    }
}
