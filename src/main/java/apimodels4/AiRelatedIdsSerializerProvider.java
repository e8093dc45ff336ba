/*
 * Returns the kotlinx serializer for AiRelatedIds from its Companion object.
 */
package apimodels4;

import kotlinx.serialization.KSerializer;

public final class AiRelatedIdsSerializerProvider {
    public KSerializer<AiRelatedIds> serializer() {
        return AiRelatedIds.Companion.serializer();
    }
}
