/*
 * Returns the kotlinx serializer for AiVideoListData, taken from its Companion object.
 */
package apimodels4;

import kotlinx.serialization.KSerializer;

public final class AiVideoListDataSerializerProvider {
    public KSerializer<AiVideoListData> serializer() {
        return AiVideoListData.Companion.serializer();
    }
}
